package app.feature;

/**
 * As used by its caller (app.sessions3.SessionReplayTask): an SDK feature whose uploads are rate
 * limited on their own; key names its stored rate-limit state.
 */
public enum Feature {
    SESSION_REPLAY("session_replay");

    public final String key;

    Feature(String key) {
        this.key = key;
    }
}
