package helpers;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times the app's mobile loading flow: from the splash screen's start to its hand-off to the home
 * screen.
 */
public final class ExecutorFactory {

    private static long splashStartedAt = -1L;

    private ExecutorFactory() {
    }

    /** The splash screen has started loading. */
    public static synchronized void mobileLoadingFlowSplash() {
        splashStartedAt = SystemClock.elapsedRealtime();
    }

    /** The splash screen has handed off; logs how long the flow took since it started. */
    public static synchronized void mobileLoadingFlowComplete() {
        if (splashStartedAt < 0L) {
            return;
        }
        Log.i("MobileLoadingFlow", "splash to home in " + (SystemClock.elapsedRealtime() - splashStartedAt) + " ms");
        splashStartedAt = -1L;
    }
}
