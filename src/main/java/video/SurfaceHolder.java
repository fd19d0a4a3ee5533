package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The video output's current texture and the surface made from it; a new texture
 * (app.tasks3.DispatchRunnable kind 4) replaces both and is handed to every listener.
 */
public final class SurfaceHolder {
    public SurfaceTexture texture;
    public Surface surface;
    public final Object listeners = new CopyOnWriteArrayList<player.TextureListener>();

    @SuppressWarnings("unchecked")
    public void addListener(player.TextureListener listener) {
        ((CopyOnWriteArrayList<player.TextureListener>) listeners).add(listener);
        if (surface != null) {
            listener.callback.onSurfaceAvailable(surface);
        }
    }
}
