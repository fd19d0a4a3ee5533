package androidx.camera.core.impl;

/** Told when a session config's session fails. */
public interface SessionErrorListener {
    void a(s0_2 sessionConfig, SessionConfig.SessionError error);
}
