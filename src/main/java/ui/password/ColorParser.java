package ui.password;

import androidx.compose.ui.graphics.ColorKt;

/** Project class: parses "#RRGGBB" / "#AARRGGBB" colour strings into packed Compose Color longs. */
public final class ColorParser {
    private ColorParser() {
    }

    public static long toColor(String hex) {
        return ColorKt.Color(android.graphics.Color.parseColor(hex));
    }

    public static long parseColor(String hex) {
        return toColor(hex);
    }
}
