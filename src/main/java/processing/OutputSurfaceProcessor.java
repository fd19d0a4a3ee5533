package processing;

import android.view.Surface;

import androidx.camera.core.SurfaceOutput;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A camera surface processor's output side: the surfaces it renders into, keyed by the output
 * they were handed out for, and the renderer that draws them.
 */
public class OutputSurfaceProcessor {
    public final Map<SurfaceOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public final GlRenderer renderer;

    public OutputSurfaceProcessor(GlRenderer renderer) {
        this.renderer = renderer;
    }

    private java.util.concurrent.ExecutorService glExecutor;

    /** Runs task on the processor's GL thread; onFailure runs instead when no more work is taken. */
    public void e(Runnable task, Runnable onFailure) {
        java.util.concurrent.ExecutorService executor;
        synchronized (this) {
            if (glExecutor == null) {
                glExecutor = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "GL Thread"));
            }
            executor = glExecutor;
        }
        try {
            executor.execute(task);
        } catch (java.util.concurrent.RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
