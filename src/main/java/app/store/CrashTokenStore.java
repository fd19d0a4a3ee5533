package app.store;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Time text of the feed's countdowns (scratch card and status card).
 */
public final class CrashTokenStore {

    private CrashTokenStore() {
    }

    /**
     * The remaining time as hours, minutes and seconds, e.g. 3725000 ms gives "01:02:05"; hours
     * do not wrap at a day, and a negative time shows as "00:00:00".
     */
    public static String formatTime(long millis) {
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(Math.max(millis, 0L));
        return String.format(Locale.US, "%02d:%02d:%02d",
                totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60);
    }
}
