package comments;

/**
 * A comment the user is adding to a feature request.
 */
public final class CommentDraft {
    public final long featureId;
    public final String body;
    public final long createdAt;
    public final String userName;
    public final String email;

    public CommentDraft(long featureId, String body, long createdAt, String userName, String email) {
        this.featureId = featureId;
        this.body = body;
        this.createdAt = createdAt;
        this.userName = userName;
        this.email = email;
    }
}
