package c0;

import x0.a0_2;

/**
 * The scroll state of a scrollable container (from
 * app.chat.sync.LambdaDispatcher kind 18, its scroll-delta consumer): a is the current scroll
 * value, d the largest value, e the sub-pixel remainder carried from the last delta.
 */
public final class ScrollPositionState {
    public final a0_2 a;
    public final a0_2 d;
    public float e;

    public ScrollPositionState(int initial) {
        this.a = new a0_2(initial);
        this.d = new a0_2(Integer.MAX_VALUE);
    }

    /** Sets the largest scroll value, pulling the current value back into range. */
    public void setMaxValue(int max) {
        d.k(max);
        if (a.j() > max) {
            a.k(max);
        }
    }
}
