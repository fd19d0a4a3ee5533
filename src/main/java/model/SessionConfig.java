package model;

/** A session of the SDK as the core hands it out: the v3 active session or the core session. */
public interface SessionConfig {
    /** The session's id. */
    String getId();
}
