/*
 * Hides the fragment's Lottie animation view once the animator this listener is attached to ends;
 * it is set to GONE, so it also stops taking layout space.
 */
package app.discounts.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.binding.ToolbarScreenBinding;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

public final class HideAnimationListener extends AnimatorListenerAdapter {

    public final DiscountFeedFragment fragment;

    public HideAnimationListener(DiscountFeedFragment discountsFragment) {
        this.fragment = discountsFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);

        // The fragment's binding must still be set when the animation ends; if it is null, the
        // Kotlin runtime throws UninitializedPropertyAccessException.
        ToolbarScreenBinding toolbarScreenBinding = this.fragment.binding;
        if (toolbarScreenBinding != null) {
            ((LottieAnimationView) toolbarScreenBinding.menuView).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
