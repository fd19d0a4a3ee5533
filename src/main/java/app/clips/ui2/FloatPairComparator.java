package app.clips.ui2;

public abstract class FloatPairComparator {
    // Values whose low 32 bits are non-zero sort first; otherwise the floats in the high 32 bits are compared.
    public static final int compareFloatBits(long j, long j2) {
        boolean z;
        boolean z2;
        if ((int) (j & 0xffffffffL) != 0) {
            z = true;
        } else {
            z = false;
        }
        if ((int) (j2 & 0xffffffffL) != 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z != z2) {
            if (z) {
                return -1;
            }
            return 1;
        }
        // Math.signum maps the difference to -1, 0 or 1. Example: high floats 1.5 and 3.0 give -1.
        // If either float is NaN, the result is 0.
        return (int) Math.signum(Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32)));
    }
}
