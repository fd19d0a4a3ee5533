package common;

import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A request for a surface of a given resolution (the camera preview's): completer is completed with
 * the provided surface, or with null when the request is dropped; invalidate() marks it stale.
 */
public class ScrollListener {
    public final Size resolution;
    public final CallbackToFutureAdapter.Completer completer;
    public volatile boolean invalidated;

    public ScrollListener(Size resolution, CallbackToFutureAdapter.Completer completer) {
        this.resolution = resolution;
        this.completer = completer;
    }

    public boolean invalidate() {
        boolean was = invalidated;
        invalidated = true;
        return !was;
    }

    public void provideSurface(Surface surface) {
        completer.set(surface);
    }
}
