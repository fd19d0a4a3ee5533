package androidx.camera.core.impl;

/** Checks an image output configuration (shrunk name): options must be present. */
public final class P_2 {
    private P_2() {
    }

    public static void e(FrameAnalysisConfig config) {
        if (config == null || config.options == null) {
            throw new IllegalArgumentException("Missing image output options");
        }
    }
}
