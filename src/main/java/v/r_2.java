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
        INITIALIZED, PENDING_OPEN, CLOSING, REOPENING, RELEASING, OPENING, OPENED, RELEASED, CONFIGURED,
        /** Reopening after a device quirk closed it. */
        REOPENING_QUIRK
    }

    public final String cameraId;
    public volatile InternalState e = InternalState.INITIALIZED;
    public CameraDevice H;
    public int I;
    public final LinkedHashMap<I_2, Object> M = new LinkedHashMap<>();

    public r_2(String cameraId) {
        this.cameraId = cameraId;
    }

    // For app.login2.ScheduledTask kinds 1 and 3: A0 a config-and-close of
    // the device is required, z0 it is running; D the device state callback; J/K open the device,
    // v finishes a close.
    public boolean A0;
    public boolean z0;
    public q_2 D;
    public android.hardware.camera2.CameraManager cameraManager;
    public CameraDevice.StateCallback deviceCallback;
    public android.os.Handler handler;

    /** Opens the device even when another client holds it (active resume). */
    public void J(boolean fromScheduledReopen) {
        u("Force-opening camera" + (fromScheduledReopen ? " (scheduled reopen)" : ""), null);
        K(fromScheduledReopen);
    }

    /** Opens the device through the camera service; a refusal is logged with the state kept. */
    public void K(boolean fromScheduledReopen) {
        if (cameraManager == null || deviceCallback == null) {
            u("Cannot open camera: no camera service", null);
            return;
        }
        e = InternalState.OPENING;
        try {
            cameraManager.openCamera(cameraId, deviceCallback, handler);
        } catch (android.hardware.camera2.CameraAccessException | SecurityException | IllegalArgumentException ex) {
            u("Unable to open camera due to " + ex.getMessage(), ex);
            e = fromScheduledReopen ? InternalState.REOPENING : InternalState.INITIALIZED;
        }
    }

    /** Finishes a close: the device is gone, a release ends in RELEASED, any other close in INITIALIZED. */
    public void v() {
        H = null;
        I = 0;
        e = e == InternalState.RELEASING ? InternalState.RELEASED : InternalState.INITIALIZED;
        u("Camera closed, state: " + e, null);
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
