package Yc;

import android.content.Context;

import app.crashsync.CrashCleaner;
import app.util.ErrorLogger;

/**
 * Steps of the SDK's crash upload (shrunk name): i(crash, context) goes on with a sent crash's
 * logs and attachments (the crash sync job's pending step), d() notes that the crash step is
 * over, j() logs that the server's rate limit holds crash uploads back.
 */
public final class b_2 {
    private b_2() {
    }

    public static void i(Xc.e_2 crash, Context context) {
        if (context != null) {
            CrashCleaner.uploadPendingCrashes(context);
        }
    }

    public static void d() {
        ErrorLogger.debug("IBG-CR", "crash upload step finished");
    }

    public static void j() {
        ErrorLogger.debug("IBG-CR", "You've reached the maximum number of requests in Crashes. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits");
    }
}
