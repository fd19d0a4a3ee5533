package apmsessions;

/** An APM session: its id. */
public final class ApmSession {
    public final String id;

    public ApmSession(String id) {
        this.id = id;
    }
}
