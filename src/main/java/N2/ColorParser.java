/*
 * Turns a colour string into a packed ARGB int. It takes "#" hex, rgb()/rgba() calls and Android
 * colour names, and throws IllegalArgumentException on empty or unrecognized input.
 */
package N2;

import android.graphics.Color;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses colors: #RGB(A), rgb()/rgba() and color names; alphaLast says whether an
 * 8-digit hex value is RRGGBBAA (CSS) rather than AARRGGBB.
 */
public final class ColorParser {
    private static final Pattern RGB = Pattern.compile("^rgb\\((\\d{1,3}),(\\d{1,3}),(\\d{1,3})\\)$");
    private static final Pattern RGBA = Pattern.compile("^rgba\\((\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d*\\.?\\d*?)\\)$");

    private ColorParser() {
    }

    public static int a(String value, boolean alphaLast) {
        // All spaces are removed first so "rgb(1, 2, 3)" still matches the patterns, which allow
        // no blanks.
        String text = value.replace(" ", "").trim();
        if (text.isEmpty()) {
            throw new IllegalArgumentException();
        }
        if (text.charAt(0) == '#') {
            // Any hex length other than 6 or 8 digits is rejected below.
            int color = (int) Long.parseLong(text.substring(1), 16);
            if (text.length() == 7) {
                // Six digits carry no alpha, so the colour is made fully opaque.
                return 0xFF000000 | color;
            }
            if (text.length() == 9) {
                // With alphaLast, the low byte is moved to the top: "#11223344" gives 0x44112233.
                return alphaLast ? ((color & 0xFF) << 24) | (color >>> 8) : color;
            }
            throw new IllegalArgumentException();
        }
        String lower = text.toLowerCase(Locale.ROOT);
        Matcher rgba = RGBA.matcher(lower);
        if (rgba.matches()) {
            // With alphaLast, the fourth value is a 0..1 fraction scaled by 255 ("0.5" gives 127);
            // otherwise it is an integer byte.
            int alpha = alphaLast ? (int) (255 * Float.parseFloat(rgba.group(4))) : Integer.parseInt(rgba.group(4), 10);
            return Color.argb(alpha, Integer.parseInt(rgba.group(1)), Integer.parseInt(rgba.group(2)), Integer.parseInt(rgba.group(3)));
        }
        Matcher rgb = RGB.matcher(lower);
        if (rgb.matches()) {
            return Color.rgb(Integer.parseInt(rgb.group(1)), Integer.parseInt(rgb.group(2)), Integer.parseInt(rgb.group(3)));
        }
        // Anything else goes to Color.parseColor as a colour name.
        return Color.parseColor(lower);
    }
}
