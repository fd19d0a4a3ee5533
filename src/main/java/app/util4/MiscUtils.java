/*
 * Static helpers for geometry and rounding, summing an int array, naming a hyphens setting, and
 * removing a crash report's attachment files and their stored records.
 */
package app.util4;

import reports.CrashReport;

import app.telemetry.ThreadSample;
import app.util.ErrorLogger;

import attachments.ThreadTimeCalculator;

import java.io.File;
import java.util.ArrayList;

public abstract class MiscUtils {
    public static float distance(float x1, float y1, float x2, float y2) {
        // Differences are taken in float before widening to double for the square root.
        return (float) Math.sqrt(((double) (x2 - x1)) * ((double) (x2 - x1)) + ((double) (y2 - y1)) * ((double) (y2 - y1)));
    }

    public static final boolean isEqual(int value, int other) {
        return value == other;
    }

    public static int roundToInt(float value) {
        // Rounds half away from zero, since the cast truncates toward zero: 2.5 becomes 3.0 then
        // 3, -2.5 becomes -3, 2.4 becomes 2.9 then 2.
        return (int) (((value >= 0.0f) ? 0.5f : -0.5f) + value);
    }

    /**
     * Synchronized on the class so two cleanups never interleave. Samples lacking a path or name
     * are skipped; the result of File.delete is not checked. The record is removed by id, or, when
     * id is -1, by name and crash id.
     */
    public static synchronized void deleteAttachments(CrashReport crashReport) {
        for (ThreadSample threadSample : (ArrayList<ThreadSample>) crashReport.attachments.items) {
            if (threadSample.localPath != null && threadSample.name != null) {
                new File(threadSample.localPath).delete();
                long id = threadSample.id;
                if (id != -1) {
                    ThreadTimeCalculator.deleteById(id);
                } else {
                    String crashId = crashReport.id;
                    if (crashId != null) {
                        ThreadTimeCalculator.deleteByName(threadSample.name, crashId);
                    } else {
                        ErrorLogger.logError("CrashCleanupUtils", "Couldn't delete attachments: crash.getId() is null");
                    }
                }
            }
        }
    }

    public static float distance(int x1, int y1, int x2, int y2) {
        // Differences are computed in int before widening, so they wrap when they exceed the int
        // range.
        return (float) Math.sqrt(((double) (x2 - x1)) * ((double) (x2 - x1)) + ((double) (y2 - y1)) * ((double) (y2 - y1)));
    }

    public static int sum(int[] values) {
        int total = 0;
        // An empty array gives 0; totals beyond the int range wrap.
        for (int value : values) {
            total += value;
        }
        return total;
    }

    public static String hyphensToString(int hyphens) {
        // 1 maps to None, 2 to Auto, Integer.MIN_VALUE to Unspecified, and every other value to
        // "Invalid".
        return isEqual(hyphens, 1) ? "Hyphens.None"
                : isEqual(hyphens, 2) ? "Hyphens.Auto"
                : isEqual(hyphens, Integer.MIN_VALUE) ? "Hyphens.Unspecified"
                : "Invalid";
    }
}
