package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torlarel.app.listItem.DiscountItem2;

/**
 * End of the redeemed-overlay fade of a discount row: the overlay stays shown (visible, full
 * alpha) once the animation has run.
 */
public final class ContentFadeListener extends AnimatorListenerAdapter {
    public final DiscountItem2 item;

    public ContentFadeListener(DiscountItem2 item) {
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.item.redeemCard != null) {
            this.item.redeemCard.setVisibility(View.VISIBLE);
            this.item.redeemCard.setAlpha(1f);
        }
    }
}
