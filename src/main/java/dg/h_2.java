package dg;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs screenshot capture requests on the main thread, one after another (shrunk name,
 * from com.torlarel.app.fragment.SwitchClickListener kind 1: h_2.a.a(request)).
 */
public final class h_2 {
    public static final h_2 a = new h_2();

    private final Handler main = new Handler(Looper.getMainLooper());

    private h_2() {
    }

    public void a(Runnable request) {
        main.post(request);
    }
}
