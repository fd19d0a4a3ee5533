package surface;

import android.view.SurfaceView;

/** A preview implementation drawing into a SurfaceView, with the state of its surface request. */
public class SurfaceOwner {
    public final SurfaceView surfaceView;
    public final SurfaceState surfaceState;

    public SurfaceOwner(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceState = new SurfaceState(this);
    }
}
