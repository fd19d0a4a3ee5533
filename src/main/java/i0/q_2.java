package i0;

import android.os.Handler;

/**
 * A camera capture session's compat parameters (shrunk name): b is the Handler its capture
 * callbacks run on (app.handler.MultiTypeHandler kind 20 passes it to the session calls).
 */
public final class q_2 {
    public final Object b;

    public q_2(Handler handler) {
        this.b = handler;
    }
}
