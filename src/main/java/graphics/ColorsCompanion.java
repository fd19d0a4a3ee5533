package graphics;

import app.composebridge.ComposeValues;
import app.composebridge.OrderValues;

/**
 * Project class (not a Compose library class): Compose's Color.Companion values under shrunk
 * names; colours are packed Color longs. initMarker is what the shrunk code reads to make sure
 * the companion is loaded; it carries no value.
 */
public final class ColorsCompanion {
    public static final int initMarker = 0;
    public static final long white = OrderValues.white();

    public static final long transparent = OrderValues.transparent();
    /** Color.Black, the default drawing colour. */
    public static final long DEFAULT = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);

    private ColorsCompanion() {
    }

    /** color.copy(alpha = alpha). */
    public static long copyAlpha(long color, float alpha) {
        return ComposeValues.withAlpha(color, alpha);
    }

    /** color.copy(alpha = alpha). */
    public static long withAlpha(long color, float alpha) {
        return ComposeValues.withAlpha(color, alpha);
    }
}
