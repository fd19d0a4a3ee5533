package c0;

import x0.IntStateHolder;

/**
 * The scroll state of a scrollable container (from
 * app.chat.sync.LambdaDispatcher kind 18, its scroll-delta consumer): a is the current scroll
 * value, d the largest value, e the sub-pixel remainder carried from the last delta.
 */
public final class ScrollPositionState {
    public final IntStateHolder a;
    public final IntStateHolder d;
    public float e;

    public ScrollPositionState(int initial) {
        this.a = new IntStateHolder(initial);
        this.d = new IntStateHolder(Integer.MAX_VALUE);
    }

    /** Sets the largest scroll value, pulling the current value back into range. */
    public void setMaxValue(int max) {
        d.k(max);
        if (a.j() > max) {
            a.k(max);
        }
    }
}
