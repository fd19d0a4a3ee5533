package app.logging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** ServiceFactory kind 5: formats one SDK log line as "time level/tag: message". */
public final class LogFormatter {
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public synchronized String format(long timeMillis, String level, String tag, String message) {
        return timeFormat.format(new Date(timeMillis)) + " " + level + "/" + tag + ": " + message;
    }
}
