package surface;

import android.util.Size;
import android.view.Surface;

import common.ScrollListener;

/** The pending surface request of a SurfaceView preview and whether its surface is ready. */
public class SurfaceState {
    public final SurfaceOwner owner;
    public ScrollListener request;
    public Object releaseListener;
    public Size targetSize;
    public Size currentSize;
    public boolean surfaceReady;
    public boolean surfaceProvided;

    public SurfaceState(SurfaceOwner owner) {
        this.owner = owner;
    }

    /** Drops a pending request that was never given a surface. */
    public void cancelPreviousRequest() {
        if (request != null) {
            request.invalidate();
            request.completer.set(null);
            request = null;
        }
    }

    /** Provides the view's surface when it exists at the requested size; whether it did. */
    public boolean tryToComplete() {
        Surface surface = owner.surfaceView.getHolder().getSurface();
        if (surfaceReady || request == null || targetSize == null || !targetSize.equals(currentSize) || surface == null || !surface.isValid()) {
            return false;
        }
        request.provideSurface(surface);
        surfaceReady = true;
        surfaceProvided = true;
        return true;
    }
}
