/*
 * On each animation frame, copies the animator's current integer value into the height of the
 * target host's survey layout.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import surveys.ui.ThanksFragmentHost;

/** Applies an animated height, by kind: 4 = the survey dialog's height (target: its host). */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public HeightUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only kind 4 is handled; any other kind throws on the first frame instead of being
        // ignored.
        if (this.kind != 4) {
            throw new IllegalStateException("Unknown height kind " + this.kind);
        }
        ThanksFragmentHost host = (ThanksFragmentHost) this.target;
        // Frames that arrive while the host has no survey layout are skipped.
        if (host.surveyLayout == null) {
            return;
        }
        ViewGroup.LayoutParams params = host.surveyLayout.getLayoutParams();
        // The cast needs an animator that yields Integer values, such as one built with ofInt. The
        // params are set back afterwards so that the new height is laid out.
        params.height = (Integer) animation.getAnimatedValue();
        host.surveyLayout.setLayoutParams(params);
    }
}
