package anrcommon;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import anr.exits.ExitInfoWrapper;
import anr.exits.ExitRecord;
import anr.exits.ExitReasons;

/**
 * Reads the app's past process exits that were ANRs (API 30 and up) as ExitRecords, keeping those
 * whose time lies in [from, to].
 */
public final class ExitReasonReader {

    public List<ExitRecord> read(Context context, long from, long to) {
        List<ExitRecord> records = new ArrayList<>();
        if (context == null) {
            return records;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationExitInfo info : ExitReasons.historicalExits(activityManager)) {
            long timestamp = info.getTimestamp();
            if (timestamp >= from && timestamp <= to) {
                records.add(new ExitRecord(info.getReason(), timestamp, info.getImportance(), new ExitInfoWrapper(0, info)));
            }
        }
        return records;
    }
}
