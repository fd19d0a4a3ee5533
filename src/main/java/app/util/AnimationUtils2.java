/*
 * Starts the four option animators of a SelectHolder together in one new AnimatorSet, and tests
 * whether a point lies in a FloatRect.
 */
package app.util;

import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;
import geometry.FloatRect;
import selection.SelectHolder;

public abstract class AnimationUtils2 {
    public static final void playSelectAnimators(SelectHolder selectHolder) {
        Intrinsics.checkNotNullParameter(selectHolder, "<this>");
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(selectHolder.primaryOption.getSelectAnimator(), selectHolder.secondaryOption.getSelectAnimator(), selectHolder.tertiaryOption.getSelectAnimator(), selectHolder.quaternaryOption.getSelectAnimator());
        animatorSet.start();
    }

    public static final boolean rectContainsPoint(FloatRect rect, float x, float y) {
        // All four edges are inclusive, so an x equal to rect.right still counts as inside.
        return rect.left <= x && x <= rect.right && rect.top <= y && y <= rect.bottom;
    }
}
