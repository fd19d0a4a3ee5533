package anr.exits;

import android.app.ApplicationExitInfo;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import anr.capabilities.DefaultAnrCapabilities;
import app.util.SystemServices;
import kotlin.reflect.KProperty;

/**
 * Loads the ANR exits of a time window (from, to in epoch milliseconds) from the system's
 * records.
 */
public final class ExitReasonLoader {
    /** The ANR settings' properties (index 1: the last migration time). */
    public static final KProperty[] properties = DefaultAnrCapabilities.properties;

    /** The exits found. */
    public static final class Result {
        public final List<ExitRecord> records;

        public Result(List<ExitRecord> records) {
            this.records = records;
        }
    }

    private ExitReasonLoader() {
    }

    public static Result load(Context context, long from, long to) {
        List<ExitRecord> records = new ArrayList<>();
        for (ApplicationExitInfo info : ExitReasons.historicalExits(SystemServices.activityManager(context))) {
            long timestamp = info.getTimestamp();
            if (timestamp >= from && timestamp <= to) {
                records.add(new ExitRecord(info.getReason(), timestamp, info.getImportance(), new ExitInfoWrapper(0, info)));
            }
        }
        return new Result(records);
    }
}
