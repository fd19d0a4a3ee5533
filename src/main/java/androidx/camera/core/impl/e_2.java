package androidx.camera.core.impl;

/** One output of a session configuration (shrunk name): a its surface. */
public final class e_2 {
    public final J_2 a;

    public e_2(J_2 surface) {
        this.a = surface;
    }
}
