package v;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import java.util.LinkedHashMap;

/**
 * A camera's implementation state (shrunk name): e its state, H the open device (null when
 * closed), I the last device error, M the capture sessions being released; u logs.
 */
public class r_2 {
    /** The camera's life. */
    public enum InternalState {
        INITIALIZED, PENDING_OPEN, CLOSING, REOPENING, RELEASING, OPENING, OPENED, RELEASED, CONFIGURED
    }

    public final String cameraId;
    public volatile InternalState e = InternalState.INITIALIZED;
    public CameraDevice H;
    public int I;
    public final LinkedHashMap<I_2, Object> M = new LinkedHashMap<>();

    public r_2(String cameraId) {
        this.cameraId = cameraId;
    }

    public void u(String message, Throwable error) {
        Log.d("Camera2CameraImpl", "{Camera@" + this.cameraId + "} " + message, error);
    }

    /** The name of a camera device error code. */
    public static String w(int error) {
        switch (error) {
            case 0:
                return "ERROR_NONE";
            case 1:
                return "ERROR_CAMERA_IN_USE";
            case 2:
                return "ERROR_MAX_CAMERAS_IN_USE";
            case 3:
                return "ERROR_CAMERA_DISABLED";
            case 4:
                return "ERROR_CAMERA_DEVICE";
            case 5:
                return "ERROR_CAMERA_SERVICE";
            default:
                return "UNKNOWN ERROR";
        }
    }
}
