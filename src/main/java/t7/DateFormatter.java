package t7;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A chat message's time (shrunk name): "dd-MMM HH:mm", or "dd-MMM hh:mm a" when the device uses
 * the 12-hour clock; the timestamp is in seconds.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Context context, long seconds) {
        String pattern = DateFormat.is24HourFormat(context) ? "dd-MMM HH:mm" : "dd-MMM hh:mm a";
        Locale locale = context.getResources().getConfiguration().locale;
        return new SimpleDateFormat(pattern, locale == null ? Locale.getDefault() : locale).format(seconds * 1000L);
    }
}
