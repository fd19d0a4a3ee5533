/*
 * Animator listener with two unrelated uses chosen by constructor: mode 0 reveals the title and
 * subtitle of DialogHelper.showAnimatedDialog once its Lottie animation ends, and mode 1 works on
 * an h4.SpinnerRing and h4.SpinnerAnimationState on each start and repeat. The fields first and
 * second are untyped and cast back per mode, so they must hold what that mode's constructor
 * stored. Cancel events are ignored in both modes.
 */
package app.core;

import android.animation.Animator;
import android.widget.TextView;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    public final Object first;
    public final Object second;
    public final int mode;

    /**
     * Mode 0: fades both text views to full alpha when the animation ends.
     */
    public FadeAnimatorListener(TextView textView, TextView textView2) {
        this.mode = 0;
        this.first = textView;
        this.second = textView2;
    }

    /**
     * Mode 1: advances the progress ring on each repeat of its animator.
     */
    public FadeAnimatorListener(h4.SpinnerAnimationState spinnerState, h4.SpinnerRing spinnerDrawable) {
        this.mode = 1;
        this.second = spinnerState;
        this.first = spinnerDrawable;
    }

    private final void onCancelNoOp(Animator animator) {}
    private final void onEndNoOp(Animator animator) {}
    private final void onRepeatNoOp(Animator animator) {}
    private final void onStartNoOp(Animator animator) {}
    private final void onPauseNoOp(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 only reacts to the end event; each alpha animates from its current value to 1.
        switch (this.mode) {
            case 0:
                ((TextView) this.first).animate().alpha(1.0f);
                ((TextView) this.second).animate().alpha(1.0f);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                h4.SpinnerAnimationState spinnerState = (h4.SpinnerAnimationState) this.second;
                h4.SpinnerRing spinnerDrawable = (h4.SpinnerRing) this.first;
                spinnerState.a(1.0f, spinnerDrawable, true);
                // Copies the ring's e, f and g into k, l and m before the index moves on.
                spinnerDrawable.k = spinnerDrawable.e;
                spinnerDrawable.l = spinnerDrawable.f;
                spinnerDrawable.m = spinnerDrawable.g;
                // The index wraps around the length of i: with 4 entries and j at 3, (3 + 1) % 4
                // gives 0.
                spinnerDrawable.a((spinnerDrawable.j + 1) % spinnerDrawable.i.length);
                // While the state's f is false, only e grows by 1 per repeat; onAnimationStart
                // resets it to 0, so e counts the repeats since the last start.
                if (!spinnerState.f) {
                    spinnerState.e += 1.0f;
                    return;
                }
                // With f set, it is cleared and the animator restarts with a 1332 ms duration;
                // start fires this listener's onAnimationStart again, which sets e back to 0.
                spinnerState.f = false;
                animation.cancel();
                animation.setDuration(1332);
                animation.start();
                if (spinnerDrawable.n) {
                    spinnerDrawable.n = false;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                ((h4.SpinnerAnimationState) this.second).e = 0.0f;
                return;
        }
    }
}
