package g1;

/**
 * An alignment line (like Compose's AlignmentLine, from
 * app.chat.sync.LambdaDispatcher kind 25): horizontal lines (baselines) are positioned by y,
 * vertical ones by x; merge(a, b) combines two positions of the line met in the same layout
 * (a first baseline keeps the smaller, a last baseline the larger).
 */
public final class AlignmentLine {
    public final boolean horizontal;
    public final boolean keepsSmaller;

    public AlignmentLine(boolean horizontal, boolean keepsSmaller) {
        this.horizontal = horizontal;
        this.keepsSmaller = keepsSmaller;
    }

    public int merge(int a, int b) {
        return keepsSmaller ? Math.min(a, b) : Math.max(a, b);
    }
}
