package fastscroll;

import android.animation.ValueAnimator;

/**
 * A list's fast scroll bar: animationState (0 hidden, 1 showing, 2 shown, 3 hiding) and the
 * animator of its visibility.
 */
public class FastScrollBar {
    public int animationState;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
}
