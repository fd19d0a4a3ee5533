package androidx.camera.core.impl;

/** The configuration of a frame analysis use case (shrunk name): its options. */
public final class M_2 {
    public final d0_2 options;

    public M_2(d0_2 options) {
        this.options = options;
    }
}
