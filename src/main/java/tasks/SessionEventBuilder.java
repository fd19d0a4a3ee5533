package tasks;

/** As used by its callers: builds a SessionEvent (user step); the fields are set one by one. */
public final class SessionEventBuilder {
    public final String type;
    public String screenName;
    public String sessionId;
    public String message;
    public boolean userInitiated;
    public Object extras;

    public SessionEventBuilder(String type) {
        this.type = type;
    }

    public SessionEvent build() {
        return new SessionEvent(type, screenName, sessionId, message, userInitiated, extras);
    }
}
