package processing;

import android.view.Surface;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.ShaderProvider;
import androidx.camera.core.processing.util.GLUtils;
import androidx.camera.core.processing.util.GraphicDeviceInfo;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera surface processors' GL renderer: CameraX's OpenGlRenderer, with its state and the
 * surface removal open to the processors' release callbacks.
 */
public class GlRenderer extends OpenGlRenderer {
    /** Set once the EGL context is made (the renderer's own flag). */
    public final AtomicBoolean initialized = mInitialized;
    /** The thread that initialized the renderer; every GL call must run on it. */
    public Thread glThread;

    @Override
    public GraphicDeviceInfo init(DynamicRange dynamicRange, Map<GLUtils.InputFormat, ShaderProvider> shaderOverrides) {
        GraphicDeviceInfo info = super.init(dynamicRange, shaderOverrides);
        glThread = mGlThread;
        return info;
    }

    /** Drops the output surface; with release, its EGL surface is destroyed too. */
    public void unregisterSurface(Surface surface, boolean release) {
        removeOutputSurfaceInternal(surface, release);
    }
}
