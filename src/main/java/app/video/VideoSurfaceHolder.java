package app.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The video texture and surface the players render into; release (runnables.MultiTaskRunnable
 * kind 7) detaches every player and frees both.
 */
public final class VideoSurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final Object listeners = new CopyOnWriteArrayList<app.texture.TextureListener>();

    @SuppressWarnings("unchecked")
    public void attach(app.texture.TextureListener listener) {
        ((CopyOnWriteArrayList<app.texture.TextureListener>) listeners).add(listener);
        if (surface != null) {
            listener.player.setVideoSurface(surface);
        }
    }
}
