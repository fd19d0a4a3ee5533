package indicators;

import android.animation.AnimatorSet;

import app.functions.NullaryFunction;
import com.torlarel.bubbleactivebottomnavigation.view.CircleView;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a CircleView's animator for its lazy holder: kind 0 the select animator, kind 1 the
 * deselect one; each plays the view's start set (scale) together with its end set (movement), their
 * own start delays keeping them in step.
 */
public final class CircleAnimatorSupplier extends Lambda implements NullaryFunction {
    public final CircleView view;
    public final int kind;

    public CircleAnimatorSupplier(CircleView view, int kind) {
        super(0);
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AnimatorSet animatorSet = new AnimatorSet();
        if (this.kind == 0) {
            animatorSet.playTogether(this.view.selectStartSet, this.view.selectEndSet);
        } else {
            animatorSet.playTogether(this.view.deselectStartSet, this.view.deselectEndSet);
        }
        return animatorSet;
    }
}
