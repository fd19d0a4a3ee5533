package r1;

/**
 * A text range packed in a long (shrunk name): a the packed value; static helpers read it: d the
 * smaller end, e the larger, f whether it is collapsed, g as text.
 */
public final class I_2 {
    public final long a;
    /** A companion constant some callers read (0). */
    public static final int c = 0;

    public I_2(long packed) {
        this.a = packed;
    }

    public static int start(long packed) {
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        return (int) (packed & 0xFFFFFFFFL);
    }

    public static int d(long packed) {
        return Math.min(start(packed), end(packed));
    }

    public static int e(long packed) {
        return Math.max(start(packed), end(packed));
    }

    public static boolean f(long packed) {
        return start(packed) == end(packed);
    }

    public static String g(long packed) {
        return "TextRange(" + start(packed) + ", " + end(packed) + ")";
    }

    @Override
    public String toString() {
        return g(this.a);
    }
}
