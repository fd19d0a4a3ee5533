package commons;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.crash.CrashPrefs;
import kotlin.Pair;

/**
 * As used by its caller (app.diagnostics.DiagnosticsPlugin): the app's process exits the system
 * recorded (API 30 and up) after the time baseline kept in the crash preferences under the given
 * key (a kotlin.Pair of the key and its default); the baseline then moves to now, so each exit is
 * read once.
 */
public final class ExitInfoExtractor {
    public static final ExitInfoExtractor INSTANCE = new ExitInfoExtractor();

    /** The exits read (ExitInfo). */
    public static final class Result {
        public final List<ExitInfo> exitInfos;

        Result(List<ExitInfo> exitInfos) {
            this.exitInfos = exitInfos;
        }
    }

    private ExitInfoExtractor() {
    }

    public static Result extract(Context context, Pair baselineKey) {
        List<ExitInfo> exitInfos = new ArrayList<>();
        SharedPreferences prefs = CrashPrefs.getPreferences();
        if (prefs == null) {
            return new Result(exitInfos);
        }
        String key = (String) baselineKey.getFirst();
        long baseline = prefs.getLong(key, (Long) baselineKey.getSecond());
        long now = System.currentTimeMillis();
        List<ApplicationExitInfo> exits = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getHistoricalProcessExitReasons(null, 0, 0);
        if (exits != null) {
            for (ApplicationExitInfo info : exits) {
                if (info.getTimestamp() > baseline) {
                    exitInfos.add(new ExitInfo(info.getReason()));
                }
            }
        }
        prefs.edit().putLong(key, now).apply();
        return new Result(exitInfos);
    }
}
