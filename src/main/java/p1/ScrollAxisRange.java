package p1;

/**
 * Project class (Compose's ScrollAxisRange): a gives the current scroll value, b the
 * largest one (both Bj.a_2), c whether scrolling is reversed.
 */
public class ScrollAxisRange {
    public final Object a;
    public final Object b;
    public final boolean c;

    public ScrollAxisRange(Bj.a_2 value, Bj.a_2 maxValue, boolean reverseScrolling) {
        this.a = value;
        this.b = maxValue;
        this.c = reverseScrolling;
    }
}
