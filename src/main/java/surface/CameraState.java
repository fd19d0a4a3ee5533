package surface;

import android.util.ArrayMap;

import java.util.HashSet;

/** The capture callbacks registered on a camera and the executor each one runs on. */
public final class CameraState {
    public final Object callbacks = new HashSet();
    public final Object executors = new ArrayMap();

    public CameraState() {
    }
}
