package i0;

import android.os.Handler;

/**
 * A camera capture session's compat parameters: b is the Handler its capture
 * callbacks run on (app.handler.MultiTypeHandler kind 20 passes it to the session calls).
 */
public final class CaptureSessionCompatParams {
    public final Object b;

    public CaptureSessionCompatParams(Handler handler) {
        this.b = handler;
    }
}
