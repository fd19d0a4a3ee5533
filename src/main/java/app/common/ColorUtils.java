package app.common;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Turns the app's configured colour strings ("#RRGGBB" or "#AARRGGBB") into Compose colours.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The Compose colour (packed long) of a colour string; throws on an unparseable string. */
    public static long toColor(String color) {
        return ColorKt.Color(android.graphics.Color.parseColor(color));
    }
}
