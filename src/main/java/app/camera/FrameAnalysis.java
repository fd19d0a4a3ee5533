package app.camera;

import androidx.camera.core.ImageAnalysis;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.FrameAnalysisConfig;

/** A frame analysis use case (CameraX ImageAnalysis, latest frame only). */
public final class FrameAnalysis {
    public final FrameAnalysisConfig config;
    public final ImageAnalysis analysis;

    public FrameAnalysis(FrameAnalysisConfig config) {
        this.config = config;
        this.analysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
    }

    /** Frames go to analyzer (an ImageAnalysis.Analyzer) on executor. */
    public void setAnalyzer(Executor executor, Object analyzer) {
        analysis.setAnalyzer(executor, (ImageAnalysis.Analyzer) analyzer);
    }
}
