package androidx.camera.core.impl;

/** Told when a session config's session fails (shrunk name; project interface). */
public interface p0_2 {
    void a(s0_2 sessionConfig, SessionConfig.SessionError error);
}
