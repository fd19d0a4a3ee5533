package androidx.camera.core.impl;

/** The configuration of a frame analysis use case: its options. */
public final class FrameAnalysisConfig {
    public final CameraOptions options;

    public FrameAnalysisConfig(CameraOptions options) {
        this.options = options;
    }
}
