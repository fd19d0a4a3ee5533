package Jg;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

import processing.OutputSurfaceProcessor;

/**
 * Initializes a surface processor's GL renderer on its GL thread (shrunk name; kinds 2 single
 * output, 4 dual output), then completes the completer (with the failure when init fails).
 */
public final class a_2 implements Runnable {
    public final OutputSurfaceProcessor processor;
    public final DynamicRange dynamicRange;
    public final Map shaderOverrides;
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public a_2(OutputSurfaceProcessor processor, DynamicRange dynamicRange, Map shaderOverrides, CallbackToFutureAdapter.Completer completer, int kind) {
        this.processor = processor;
        this.dynamicRange = dynamicRange;
        this.shaderOverrides = shaderOverrides;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            processor.renderer.glThread = Thread.currentThread();
            processor.renderer.init(dynamicRange, shaderOverrides);
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
