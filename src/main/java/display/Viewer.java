package display;

import android.window.SurfaceSyncGroup;

/** A video view that syncs its surface changes with the window's next frame (API 34+). */
public class Viewer {
    public SurfaceSyncGroup syncGroup;

    public Viewer() {
    }
}
