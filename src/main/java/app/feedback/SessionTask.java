package app.feedback;

/**
 * A chat telemetry event in progress: the user's profile (primary) and the chat session it is for
 * (secondary). The replies notification (app.replies) carries its text, sender and avatar url in
 * primary, secondary and tertiary, and loads the avatar with one of kind 10 (owner, avatar view,
 * banner view).
 */
public final class SessionTask {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public int kind;
    /** The WebView traces' uploader's (app.components.SdkCore.getUploader) executor; its primary holds the listeners handed to it. */
    public Object executor;

    public SessionTask() {
    }

    public SessionTask(Object primary, Object secondary, Object tertiary, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }
}
