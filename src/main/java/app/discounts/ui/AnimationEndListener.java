package app.discounts.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the discount feed's toolbar animation view once a played animation has ended.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final DiscountFeedFragment fragment;

    public AnimationEndListener(DiscountFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.fragment.binding != null) {
            this.fragment.binding.menuView.setVisibility(View.GONE);
        }
    }
}
