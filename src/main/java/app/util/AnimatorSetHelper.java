package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorSetHelper {

    /**
     * Plays the given animators together. An empty animator is put first in the list. It lasts as long as the
     * latest-ending animator (start delay plus duration), so the set's total duration covers all of them.
     *
     * @param animatorSet
     *            Target {@link AnimatorSet}.
     * @param animators
     *            The {@link Animator} list to be played.
     */
    public static void playTogetherWithPadding(AnimatorSet animatorSet, ArrayList animators) {
        int size = animators.size();
        long duration = 0L;

        for (int index = 0; index < size; ++index) {
            Animator animator = (Animator)animators.get(index);
            long startDelay = animator.getStartDelay();
            // The padding spans the latest end. With one animator at delay 100 + duration 200 and
            // another at 250, it lasts 300 ms.
            duration = Math.max(duration, animator.getDuration() + startDelay);
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{0, 0});
        valueAnimator.setDuration(duration);
        // This inserts into the caller's list, so the list holds one more animator after the call.
        animators.add(0, (Animator)valueAnimator);
        animatorSet.playTogether(animators);
    }
}
