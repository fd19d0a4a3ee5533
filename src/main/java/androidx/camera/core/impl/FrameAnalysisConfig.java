package androidx.camera.core.impl;

/** The configuration of a frame analysis use case: its options. */
public final class FrameAnalysisConfig {
    public final d0_2 options;

    public FrameAnalysisConfig(d0_2 options) {
        this.options = options;
    }
}
