package v;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A camera capture session (shrunk name): a its lock, i its state, g the surfaces by output, h
 * the outputs, b the pending capture requests.
 */
public class I_2 {
    /** The session's life. */
    public enum State {
        UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED
    }

    public final Object a = new Object();
    public State i = State.UNINITIALIZED;
    public final HashMap<Object, Object> g = new HashMap<>();
    public final List<Object> h = new ArrayList<>();
    public final List<Object> b = new ArrayList<>();

    /** The outputs without duplicates, in order. */
    public static ArrayList<Object> f(List<?> outputs) {
        return new ArrayList<>(new LinkedHashSet<>(outputs));
    }

    /** The session's own state callback, its opener, stream use cases by surface, and the request template overrides. */
    public ComposedStateCallback c;
    public CaptureSessionOpener d;
    public final HashMap<Object, Object> l = new HashMap<>();
    public Object q;

    /** The output configuration of outputConfig, with the surface the session got for it. */
    public x.i_2 e(Object outputConfig, java.util.Map surfaces, String physicalCameraId) {
        Object surface = surfaces.get(((androidx.camera.core.impl.e_2) outputConfig).a);
        return new x.i_2((android.view.Surface) surface, physicalCameraId);
    }
    // For app.login2.ScheduledTask kind 4: the open session and its handler;
    // h issues a batch of pending capture requests as one burst.
    public android.hardware.camera2.CameraCaptureSession session;
    public android.os.Handler handler;

    public void h(List<Object> requests) {
        if (session == null || requests.isEmpty()) {
            return;
        }
        List<android.hardware.camera2.CaptureRequest> burst = new ArrayList<>();
        for (Object request : requests) {
            burst.add((android.hardware.camera2.CaptureRequest) request);
        }
        try {
            session.captureBurst(burst, null, handler);
        } catch (android.hardware.camera2.CameraAccessException e) {
            android.util.Log.e("CaptureSession", "Unable to issue the capture requests", e);
        }
    }
}
