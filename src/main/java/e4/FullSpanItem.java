package e4;

/**
 * A full-span item of a staggered grid: a is its adapter position.
 */
public final class FullSpanItem {
    public int a;
    public int gapDir;
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;

    public FullSpanItem(int position) {
        this.a = position;
    }
}
