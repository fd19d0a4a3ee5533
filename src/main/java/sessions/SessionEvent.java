package sessions;

/**
 * As used by its callers: the session event posted when the SDK stops (SdkPauser) or is
 * disabled (TaskRunner kind 11): it ends the running v3 session.
 */
public final class SessionEvent extends app.session.events.SessionEvent {
    public SessionEvent() {
        super(false);
    }
}
