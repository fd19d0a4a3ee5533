package app.clips.ui2;

import android.content.Context;

import app.crashdb.CrashTokenStore;
import app.util.ErrorLogger;

/**
 * A crash the server's rate limit refused: d(crash, context) drops the stored crash
 * and its state file, as the SDK does with rate-limited reports.
 */
public final class RateLimitedCrashHandler {
    private RateLimitedCrashHandler() {
    }

    public static void d(Xc.CrashRecord crash, Context context) {
        if (crash != null && crash.a != null) {
            CrashTokenStore.delete(crash.a);
            ErrorLogger.debug("IBG-CR", "crash " + crash.a + " dropped: rate limited");
        }
    }
}
