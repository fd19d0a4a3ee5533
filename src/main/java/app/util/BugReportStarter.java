package app.util;

import android.net.Uri;

import com.instabug.bug.n_2;

/**
 * Starting a bug report from an invocation: d(uri) starts a new report from the
 * screenshot at uri (kept as its first attachment and as the file it started from); e() marks
 * it to be sent with the view hierarchy.
 */
public final class BugReportStarter {
    private BugReportStarter() {
    }

    public static void d(Uri screenshot) {
        n_2 manager = n_2.e();
        manager.f(null);
        if (screenshot != null) {
            manager.a.L = screenshot.getPath();
            manager.a.a(screenshot, app.telemetry.ReproStepType.MAIN_SCREENSHOT, false);
        }
    }

    public static void e() {
        n_2 manager = n_2.e();
        if (manager.a != null) {
            manager.a.D = true;
        }
    }
}
