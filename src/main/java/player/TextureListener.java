package player;

import android.view.Surface;

/** A consumer of a video surface; callback is told each new surface. */
public final class TextureListener {
    /** Receives the surface. */
    public interface Callback {
        void onSurfaceAvailable(Surface surface);
    }

    public final Callback callback;

    public TextureListener(Callback callback) {
        this.callback = callback;
    }
}
