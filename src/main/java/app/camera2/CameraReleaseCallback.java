/*
 * Acts as a Consumer that frees camera output resources when called, ignoring the value it is
 * given. The owner and resource are cast according to the mode, so they must match the types each
 * branch expects. The branches that close a SurfaceOutput also remove its Surface from the
 * processor's map and unregister it from the GL renderer.
 */
package app.camera2;

import androidx.core.util.Consumer;

import dualprocessing.DualSurfaceProcessor;

import glutil.GlChecks;

import processing.GlRenderer;
import processing.OutputSurfaceProcessor;
import androidx.camera.core.SurfaceOutput;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraReleaseCallback implements Consumer {
    // 0: release a surface and its texture; 1 and others: close an output and unregister its surface.
    private final int mode;
    private final Object owner;
    private final Object resource;

    public CameraReleaseCallback(Object owner, int mode, Object resource) {
        this.mode = mode;
        this.owner = owner;
        this.resource = resource;
    }
    @Override
    public void accept(Object result) {
        switch(mode) {
            case 0:
                ((Surface)owner).release();
                ((SurfaceTexture)resource).release();
                break;
            case 1:
                OutputSurfaceProcessor processor = (OutputSurfaceProcessor) this.owner;
                SurfaceOutput imageProxy = (SurfaceOutput) this.resource;
                imageProxy.close();
                // remove returns null when the output was never registered or was already removed,
                // so a second call only closes the output again.
                Surface surface2 = (Surface) processor.outputSurfaces.remove(imageProxy);
                if (surface2 != null) {
                    GlRenderer renderer = processor.renderer;
                    // Both checks must pass before unregistering: the renderer must be initialized
                    // and the call must run on the renderer's GL thread.
                    GlChecks.checkState((AtomicBoolean) renderer.initialized, true);
                    GlChecks.checkThread((Thread) renderer.glThread);
                    renderer.unregisterSurface(surface2, true);
                }
                break;
            default:
                // Same steps as mode 1, applied to a DualSurfaceProcessor's own output map and
                // renderer.
                DualSurfaceProcessor processor2 = (DualSurfaceProcessor)this.owner;
                SurfaceOutput imageProxy2 = (SurfaceOutput)this.resource;
                imageProxy2.close();
                Surface surface3 = (Surface) processor2.outputSurfaces.remove(imageProxy2);
                if (surface3 != null) {
                    GlRenderer renderer2 = processor2.renderer;
                    GlChecks.checkState((AtomicBoolean) renderer2.initialized, true);
                    GlChecks.checkThread((Thread) renderer2.glThread);
                    renderer2.unregisterSurface(surface3, true);
                }
                break;
        }

    }
}
