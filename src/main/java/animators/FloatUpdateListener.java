package animators;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Applies a float animator's value to a view: mode 0 scales it on both axes (the circle indicator),
 * mode 1 scales its height (the rectangle indicator).
 */
public final class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;
    private final int mode;
    private final ValueAnimator animator;

    public FloatUpdateListener(View view, int mode, ValueAnimator animator) {
        this.view = view;
        this.mode = mode;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animator.getAnimatedValue();
        if (mode == 0) {
            view.setScaleX(value);
        }
        view.setScaleY(value);
    }
}
