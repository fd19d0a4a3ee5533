/*
 * Log helpers: logMessage emits a fine-level line of prefix, padded label and the listener's
 * message, and formatDuration turns a nanosecond count into a rounded µs, ms or s figure
 * right-aligned in six characters.
 */
package app.clips.ui2;

import common.ComposeFunctions;
import java.util.Arrays;
import scheduler.DropdownClickListener;
import scheduler.IntEncoding;
import scheduler.LogContext;

public abstract class LogFormatter {
    public static final void logMessage(DropdownClickListener dropdownClickListener, LogContext logContext, String string) {
        // %-22s pads the label on the right to 22 characters, so the colon lines up for labels up
        // to that length.
        IntEncoding.logger.fine(logContext.prefix + " " + String.format("%-22s", Arrays.copyOf(new Object[]{string}, 1)) + ": " + dropdownClickListener.message);
    }

    public static final String formatDuration(long l) {
        long l2;
        long l3 = l - 500000000L;
        // Negatives subtract half a unit before dividing, because long division truncates toward
        // zero; e.g. -1,500,000,000 becomes -2,000,000,000 / 1,000,000,000 = -2 s.
        if (l <= -999500000) {
            l2 = l3 / 1000000000L;
            return String.format("%6s", Arrays.copyOf(new Object[]{ComposeFunctions.formatWithUnit(l2, " s ", new StringBuilder())}, 1));
        }
        l3 = l - 500000L;
        if (l <= -999500) {
            l2 = l3 / 1000000L;
            return String.format("%6s", Arrays.copyOf(new Object[]{ComposeFunctions.formatWithUnit(l2, " ms", new StringBuilder())}, 1));
        }
        l3 = l - 500L;
        if (l <= 0L) {
            l2 = l3 / 1000L;
            return String.format("%6s", Arrays.copyOf(new Object[]{ComposeFunctions.formatWithUnit(l2, " \u00b5s", new StringBuilder())}, 1));
        }
        l3 = l + 500L;
        // Values below 999,500 stay in µs so rounding never shows 1000 µs; e.g. 999,499 + 500 =
        // 999,999, divided by 1000 gives 999 µs.
        if (l < 999500L) {
            l2 = l3 / 1000L;
            return String.format("%6s", Arrays.copyOf(new Object[]{ComposeFunctions.formatWithUnit(l2, " \u00b5s", new StringBuilder())}, 1));
        }
        l3 = l + 500000L;
        if (l < 999500000L) {
            l2 = l3 / 1000000L;
            return String.format("%6s", Arrays.copyOf(new Object[]{ComposeFunctions.formatWithUnit(l2, " ms", new StringBuilder())}, 1));
        }
        l3 = l + 500000000L;
        l2 = l3 / 1000000000L;
        String string = ComposeFunctions.formatWithUnit(l2, " s ", new StringBuilder());
        return String.format("%6s", Arrays.copyOf(new Object[]{string}, 1));
    }
}
