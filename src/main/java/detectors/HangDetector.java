package detectors;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import hangs.HangReport;
import hangs.HangSource;

/** Turns detected fatal hangs into reports and keeps them (app.tasks3.DispatchRunnable kind 5). */
public final class HangDetector {
    public final List<HangReport> store = new ArrayList<>();

    /** A report for a hang with a stack; null when there is nothing to report. */
    public static HangReport toReport(HangSource source) {
        if (source == null || source.stackTrace == null || source.stackTrace.isEmpty()) {
            return null;
        }
        return new HangReport(UUID.randomUUID().toString(), System.currentTimeMillis(), source.stackTrace);
    }
}
