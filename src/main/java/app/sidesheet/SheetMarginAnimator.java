/*
 * Animator listener that recomputes a side sheet's edge margin on every frame. It feeds the stored
 * target margin and the animated fraction to Interpolation.lerp, then writes the result through
 * the behavior's DateFormatter.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams params;
    public final int targetMargin;
    public final View view;
    public final SideSheetBehavior behavior;
    public SheetMarginAnimator(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams mlp, int leftMargin, View parent) {
        this.behavior = behavior;
        this.params = mlp;
        this.targetMargin = leftMargin;
        this.view = parent;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The formatter is read from the behavior on each frame rather than cached here, so
        // whatever edge it holds at that moment decides which margin changes.
        DateFormatter formatter = this.behavior.a;

        float fraction = valueAnimator.getAnimatedFraction();

        ViewGroup.MarginLayoutParams params = this.params;

        int targetMargin = this.targetMargin;

        int margin = motion.Interpolation.lerp(targetMargin, fraction, 0);

        formatter.setMarginForEdge(params, margin);

        // Changing layout params alone does not move the view, so a layout pass is requested to
        // apply the new margin.
        view.requestLayout();
    }
}
