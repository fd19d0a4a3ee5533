/*
 * Listens to an entrance animation for two redeem screens: CouponRedeemFragment when type is 0,
 * and RedeemFragment for any other type. When the animation starts, it makes the fragment's
 * content layout visible. When it ends, it writes the footer view's bottom edge less a 96 dp
 * margin into the shared FloatRef. Any caller holding the same box then sees a position measured
 * only once the animation is over.
 */
package com.torlarel.app.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.binding.DetailBinding3;
import util.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.FloatRef;
import androidx.fragment.app.Fragment;

public final class BindingAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Chooses the class that host is cast to; a host of the other class throws ClassCastException
     * in either callback.
     */
    public final int type;
    public final Fragment host;
    /**
     * Written only by onAnimationEnd, and left unchanged when the fragment is no longer added or
     * the footer view is null.
     */
    public final FloatRef heightRef;

    public BindingAnimatorListener(Fragment baseFragment, FloatRef floatBox, int i) {
        super();
        this.type = i;
        this.host = baseFragment;
        this.heightRef = floatBox;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        Fragment baseFragment = host;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator, z);
                CouponRedeemFragment discountFragment = (CouponRedeemFragment) baseFragment;
                // Skips the whole update once the fragment is detached, since requireContext below
                // would throw without a context.
                if (discountFragment.isAdded()) {
                    DetailBinding3 binding = discountFragment.binding;
                    // A null binding throws UninitializedPropertyAccessException naming binding,
                    // whereas a null footer view is skipped without error.
                    if (binding != null) {
                        View view = binding.footerView;
                        if (view != null) {
                            if (binding != null) {
                                float y = view.getY();
                                DetailBinding3 binding3 = discountFragment.binding;
                                if (binding3 != null) {
                                    // Example: a footer at y 1200 with height 200, and dpToPx
                                    // returning 264 for 96, stores 1200 + 200 - 264 = 1136.
                                    heightRef.element = y + binding3.footerView.getHeight() - DensityUtils.dpToPx(96, discountFragment.requireContext());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator, z);
                // Same computation for RedeemFragment, reading its own binding and context.
                RedeemFragment redeemFragment = (RedeemFragment) baseFragment;
                if (redeemFragment.isAdded()) {
                    DetailBinding3 binding4 = redeemFragment.binding;
                    if (binding4 != null) {
                        View view2 = binding4.footerView;
                        if (view2 != null) {
                            if (binding4 != null) {
                                float y2 = view2.getY();
                                DetailBinding3 binding6 = redeemFragment.binding;
                                if (binding6 != null) {
                                    heightRef.element = y2 + binding6.footerView.getHeight() - DensityUtils.dpToPx(96, redeemFragment.requireContext());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Fragment baseFragment = host;
        switch (type) {
            case 0:
                // Unlike onAnimationEnd, this does not check isAdded; only a null binding stops
                // it, by throwing.
                Intrinsics.checkNotNullParameter(animator, "animation");
                DetailBinding3 binding = ((CouponRedeemFragment) baseFragment).binding;
                if (binding != null) {
                    // Visibility is set when the animation starts, so the content is shown while
                    // it animates rather than only afterwards.
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                DetailBinding3 binding2 = ((RedeemFragment) baseFragment).binding;
                if (binding2 != null) {
                    binding2.contentLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
