package Q0;

import app.composebridge.ComposeValues;
import app.composebridge.OrderValues;

/** Project class (not a Compose library class): Color.Companion values (packed Color longs) under OrderItemScreens' shrunk names. */
public final class u_2 {
    /** Color.White. */
    public static final long c = OrderValues.white();
    /** Color.Transparent. */
    public static final long f = OrderValues.transparent();

    private u_2() {
    }

    /** color.copy(alpha = alpha). */
    public static long b(long color, float alpha) {
        return ComposeValues.withAlpha(color, alpha);
    }

    /** Color.Black (sRGB colors pack as the ARGB int in the high 32 bits). */
    public static final long b = 0xFF000000L << 32;
}
