package timing;

import android.content.ContentValues;

import app.db.manager.DatabaseProvider;
import hangs.HangReport;

/**
 * Stores a hang's thread samples in fatal_hangs_samples_table.
 */
public final class ThreadTimeCalculator {
    private ThreadTimeCalculator() {
    }

    /** Stores the sample against the hang; returns its row id, or -1 when the insert failed. */
    public static long store(HangReport.Sample sample, String hangId) {
        ContentValues values = new ContentValues();
        values.put("hang_id", hangId);
        values.put("thread_name", sample.threadName);
        values.put("stack_trace", sample.stackTrace);
        values.put("timestamp", sample.timestamp);
        return DatabaseProvider.getInstance().insert("fatal_hangs_samples_table", values);
    }
}
