package sync;

import android.window.SurfaceSyncGroup;

/** Makes the surface sync group of a video surface change. */
public final class SyncGroupFactory {
    private SyncGroupFactory() {
    }

    public static SurfaceSyncGroup create() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
