package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torlarel.app.fragment.OfferDetailFragment;

/**
 * Listener of a Lottie animation; kind 3 is the offer detail screen's clip animation, whose view is
 * hidden again once the animation has played to its end.
 */
public final class LottieAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public LottieAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 3) {
            ((View) ((OfferDetailFragment) target).binding.secondView).setVisibility(View.GONE);
        }
    }
}
