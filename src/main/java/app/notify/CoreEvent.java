package app.notify;

/** Events of the SDK core that screens listen for. */
public enum CoreEvent {
    REFRESH
}
