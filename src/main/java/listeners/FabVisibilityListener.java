package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.discounts.ui.DiscountFeedFragment;

/**
 * As used by its caller (FeatureIconCallback): an animator listener added to a page's
 * ExtendedFloatingActionButton. Kind 2, target = the DiscountFeedFragment whose button has an
 * icon but no label: once the show animation has ended the button is shrunk to the round
 * icon-only form (its view may be gone by then; nothing is done in that case).
 */
public final class FabVisibilityListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public FabVisibilityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            DiscountFeedFragment fragment = (DiscountFeedFragment) target;
            if (fragment.binding != null && fragment.binding.contentLayout instanceof ExtendedFloatingActionButton) {
                ((ExtendedFloatingActionButton) fragment.binding.contentLayout).shrink();
            }
        }
    }
}
