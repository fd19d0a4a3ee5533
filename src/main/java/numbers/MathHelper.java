package numbers;

/**
 * Integer helpers (from com.torlarel.app.fragment.MultiCallback's viewport fitting).
 */
public final class MathHelper {
    private MathHelper() {
    }

    /** numerator / denominator rounded up, for positive values. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
