package app.clips.ui2;

/** The chat session an event is logged for (kept on the event's app.feedback.SessionTask). */
public final class ChatSession {
    public final String id;

    public ChatSession(String id) {
        this.id = id;
    }
}
