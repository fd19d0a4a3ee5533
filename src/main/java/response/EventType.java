package response;

/** What happened to a survey or announcement in its event log. */
public enum EventType {
    SHOW,
    DISMISS,
    SUBMIT,
    RATE
}
