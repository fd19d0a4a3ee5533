/*
 * Rectangular indicator image for a bottom navigation item that pulses vertically and translates
 * when its item is selected or deselected. The constructor flattens it and builds four delayed
 * AnimatorSets: a scaleY pulse and a translation for select, and the same pair for deselect. The
 * delays line the select pulse and the select translation up so that both finish together. The
 * animators handed out through AnimatedIndicator come from holders made by LazyFactory.lazy with
 * RectangleAnimatorSupplier.
 */
package com.torlarel.bubbleactivebottomnavigation.view;

import kotlin.jvm.internal.Intrinsics;

import interpolation.IntEncoding;

import instabug.util.SafeLazy;

import indicators.AnimatedIndicator;
import indicators.RectangleAnimatorSupplier;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AnimatorUtils;
import helpers.IndicatorDimens;
import app.util.LazyFactory;

public final class RectangleView extends AppCompatImageView implements AnimatedIndicator {

    public static final int defaultState = 0;
    public final SafeLazy selectAnimatorLazy;
    public final SafeLazy deselectAnimatorLazy;
    public final AnimatorSet selectStartSet;
    public final AnimatorSet selectEndSet;
    public final AnimatorSet deselectStartSet;
    public final AnimatorSet deselectEndSet;

    public RectangleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the vertical scale starts at zero, so the view stays flat until one of the pulses
        // stretches it.
        setScaleY(0.0f);
        this.selectAnimatorLazy = LazyFactory.lazy(new RectangleAnimatorSupplier(this, 0));
        this.deselectAnimatorLazy = LazyFactory.lazy(new RectangleAnimatorSupplier(this, 1));
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator[] interpolatorArr = IntEncoding.interpolators;
        animatorSet.playSequentially(AnimatorUtils.scaleYAnimator(this, 0.0f, 0.8f, 123, interpolatorArr[1]), AnimatorUtils.scaleYAnimator(this, 0.8f, 0.0f, 205, interpolatorArr[1]));
        // The select pulse ends at 451 + 123 + 205 = 779 ms, the same moment that the translation
        // in selectEndSet finishes (574 + 205).
        animatorSet.setStartDelay(451);
        this.selectStartSet = animatorSet;
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(AnimatorUtils.translationAnimator(this, 0.0f, IndicatorDimens.indicatorSize(context), 205, interpolatorArr[1]));
        animatorSet2.setStartDelay(574);
        this.selectEndSet = animatorSet2;
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playSequentially(AnimatorUtils.scaleYAnimator(this, 0.0f, 0.8f, 205, interpolatorArr[1]), AnimatorUtils.scaleYAnimator(this, 0.8f, 0.0f, 123, interpolatorArr[1]));
        // The deselect pulse runs its legs in the opposite order and ends at 164 + 205 + 123 = 492
        // ms. Both pulses end at scaleY 0, so the rectangle is seen only partway through an
        // animation.
        animatorSet3.setStartDelay(164);
        this.deselectStartSet = animatorSet3;
        AnimatorSet animatorSet4 = new AnimatorSet();
        // Starts from three fifths of the indicator size, not the full size. With an indicator
        // size of 40 it moves from 24 to 0 in 82 ms, ending at 164 + 82 = 246 ms.
        animatorSet4.play(AnimatorUtils.translationAnimator(this, (IndicatorDimens.indicatorSize(context) * 3) / 5, 0.0f, 82, interpolatorArr[1]));
        animatorSet4.setStartDelay(164);
        this.deselectEndSet = animatorSet4;
    }

    @Override
    public final float getIndicatorSize(Context context) {
        return IndicatorDimens.indicatorSize(context);
    }

    public Animator getDeselectAnimator() {
        return getDeselectAnimatorSet();
    }

    public Animator getSelectAnimator() {
        return getSelectAnimatorSet();
    }

    /**
     * Returns the value of deselectAnimatorLazy, built from RectangleAnimatorSupplier(this, 1) and
     * cast to AnimatorSet.
     */
    public AnimatorSet getDeselectAnimatorSet() {
        return (AnimatorSet) this.deselectAnimatorLazy.getValue();
    }

    public AnimatorSet getSelectAnimatorSet() {
        return (AnimatorSet) this.selectAnimatorLazy.getValue();
    }
}
