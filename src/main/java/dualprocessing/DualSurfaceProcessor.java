package dualprocessing;

import processing.GlRenderer;
import processing.OutputSurfaceProcessor;

/**
 * The surface processor that composes two cameras' frames into the same outputs; its outputs
 * are released the same way as the single-camera processor's.
 */
public class DualSurfaceProcessor extends OutputSurfaceProcessor {
    public DualSurfaceProcessor(GlRenderer renderer) {
        super(renderer);
    }
}
