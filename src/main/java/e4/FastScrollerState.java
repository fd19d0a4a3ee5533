package e4;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's fast scroller state (androidx.recyclerview.widget.FastScroller is
 * package-private, so app code cannot name it). Holds the geometry ScrollStateListener's default
 * kind updates on each scroll: the list (s), its size (q width, r height), the minimum size for a
 * bar (a), whether each bar is needed (t vertical, u horizontal), thumb centers and lengths
 * (l/k vertical, o/n horizontal) and the visibility state v (0 hidden, 1 visible, 2 dragging).
 */
public class FastScrollerState {
    public final RecyclerView s;
    public int a;
    public int q;
    public int r;
    public boolean t;
    public boolean u;
    public int v;
    public int k;
    public int l;
    public int n;
    public int o;

    public FastScrollerState(RecyclerView recyclerView, int minRange) {
        this.s = recyclerView;
        this.a = minRange;
    }

    /** Moves to a visibility state and redraws the list so the bars follow. */
    public void g(int state) {
        this.v = state;
        this.s.invalidate();
    }
}
