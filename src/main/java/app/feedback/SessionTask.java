package app.feedback;

/** A chat telemetry event in progress: the user's profile (primary) and the chat session it is for (secondary). */
public final class SessionTask {
    public Object primary;
    public Object secondary;
}
