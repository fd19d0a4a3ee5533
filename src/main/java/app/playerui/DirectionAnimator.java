package app.playerui;

import android.animation.Animator;

/** Plays one of two direction animations of a progress indicator (start to end, end to start). */
public final class DirectionAnimator {
    public final Animator startToEndAnimator;
    public final Animator endToStartAnimator;

    public DirectionAnimator(Animator startToEndAnimator, Animator endToStartAnimator) {
        this.startToEndAnimator = startToEndAnimator;
        this.endToStartAnimator = endToStartAnimator;
    }

    public void cancelAnimations() {
        startToEndAnimator.cancel();
        endToStartAnimator.cancel();
    }
}
