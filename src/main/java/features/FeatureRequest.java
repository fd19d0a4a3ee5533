package features;

/** A new feature request the user typed: its title and description, and who asks for it. */
public class FeatureRequest {
    public String title;
    public String description;
    public String requesterName;
    public String requesterEmail;

    public FeatureRequest() {
    }

    public FeatureRequest(String title, String description, String requesterName, String requesterEmail) {
        this.title = title;
        this.description = description;
        this.requesterName = requesterName;
        this.requesterEmail = requesterEmail;
    }
}
