package dg;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs screenshot capture requests on the main thread, one after another (shrunk name,
 * from com.torlarel.app.fragment.SwitchClickListener kind 1: MainThreadCaptureRunner.a.a(request)).
 */
public final class MainThreadCaptureRunner {
    public static final MainThreadCaptureRunner a = new MainThreadCaptureRunner();

    private final Handler main = new Handler(Looper.getMainLooper());

    private MainThreadCaptureRunner() {
    }

    public void a(Runnable request) {
        main.post(request);
    }
}
