package app.util;

import com.google.common.math.IntMath;

/** Overflow-checked int arithmetic: hands on to Guava's IntMath. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The sum; ArithmeticException when it overflows an int. */
    public static int checkSum(int a, int b) {
        return IntMath.checkedAdd(a, b);
    }
}
