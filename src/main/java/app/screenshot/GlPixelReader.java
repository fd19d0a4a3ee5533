/*
 * Reads a GL surface's pixels on its GL thread and signals a waiting caller. It is queued by the
 * GLSurfaceView drawing code, which blocks on the latch until run counts it down after filling the
 * buffer.
 */
package app.screenshot;

import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import app.util.ErrorLogger;

public final class GlPixelReader implements Runnable {
    public final int width;
    public final int height;
    /**
     * Receives width times height packed pixels, and the caller sizes it.
     */
    public final IntBuffer pixels;
    public final CountDownLatch latch;

    public GlPixelReader(int width, int height, IntBuffer pixels, CountDownLatch latch) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.latch = latch;
    }

    @Override
    public final void run() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        egl.eglWaitGL();
        GL10 gl = (GL10) egl.eglGetCurrentContext().getGL();
        // Wait for the GL surface to finish rendering to ensure the contents are updated
        gl.glFinish();
        try {
            // An interrupted pause is logged and the read still goes ahead.
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            ErrorLogger.warn("IBG-Core", "Something went wrong" + e);
        }
        gl.glReadPixels(0, 0, width, height, 6408, 5121, pixels);
        latch.countDown();
    }

}
