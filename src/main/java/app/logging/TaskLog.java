/*
 * Writes the job runner's trace lines at FINE level to JobRunner's logger, and turns nanosecond
 * durations into right-aligned strings six characters wide.
 */
package app.logging;

import java.util.Locale;
import java.util.logging.Level;

import app.scheduler.Job;
import app.scheduler.JobQueue;
import app.scheduler.JobRunner;

/** Fine-level log lines of the job runner: queue, job and what happened. */
public final class TaskLog {
    private TaskLog() {
    }

    public static void log(Job job, JobQueue queue, String message) {
        // %-22s pads the message on the right to 22 characters, so the job names after the colon
        // line up.
        JobRunner.logger.log(Level.FINE, queue.name + " " + String.format(Locale.US, "%-22s", message) + ": " + job.name);
    }

    /** A duration as "  12 µs", " 340 ms" or "   2 s ". */
    public static String formatDuration(long nanos) {
        String text;
        // The negative branches subtract half a unit because integer division truncates toward
        // zero, so -1,500 ns gives -2,000 / 1,000 = -2 µs.
        if (nanos <= -999_500_000L) {
            text = ((nanos - 500_000_000L) / 1_000_000_000L) + " s ";
        } else if (nanos <= -999_500L) {
            text = ((nanos - 500_000L) / 1_000_000L) + " ms";
        } else if (nanos <= 0L) {
            text = ((nanos - 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500L) {
            text = ((nanos + 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500_000L) {
            text = ((nanos + 500_000L) / 1_000_000L) + " ms";
        } else {
            text = ((nanos + 500_000_000L) / 1_000_000_000L) + " s ";
        }
        return String.format(Locale.US, "%6s", text);
    }
}
