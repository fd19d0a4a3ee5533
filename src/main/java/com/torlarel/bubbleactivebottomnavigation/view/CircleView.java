/*
 * Circular indicator image for a bottom navigation item that animates in on select and out on
 * deselect. The constructor hides it at zero scale and builds four AnimatorSets. On select it
 * grows from scale 0 to 1, and it translates from 0 to the indicator size in two legs that meet at
 * midSize. On deselect it runs the same steps backwards, with the two translation durations
 * swapped. The animators handed out through AnimatedIndicator come from holders made by
 * LazyFactory.lazy with CircleAnimatorSupplier.
 */
package com.torlarel.bubbleactivebottomnavigation.view;

import kotlin.jvm.internal.Intrinsics;

import interpolation.IntEncoding;

import instabug.util.SafeLazy;

import indicators.AnimatedIndicator;
import indicators.CircleAnimatorSupplier;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AnimatorUtils;
import helpers.IndicatorDimens;
import app.util.LazyFactory;

public final class CircleView extends AppCompatImageView implements AnimatedIndicator {

    public static final int defaultState = 0;
    public final SafeLazy selectAnimatorLazy;
    public final SafeLazy deselectAnimatorLazy;
    public final AnimatorSet selectStartSet;
    public final AnimatorSet selectEndSet;
    public final AnimatorSet deselectStartSet;
    public final AnimatorSet deselectEndSet;

    public CircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts hidden until the select animation scales it in.
        setScaleY(0.0f);
        setScaleX(0.0f);
        this.selectAnimatorLazy = LazyFactory.lazy(new CircleAnimatorSupplier(this, 0));
        this.deselectAnimatorLazy = LazyFactory.lazy(new CircleAnimatorSupplier(this, 1));
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator[] interpolatorArr = IntEncoding.interpolators;
        animatorSet.playSequentially(AnimatorUtils.scaleAnimator(this, 0.0f, 1.0f, 287, interpolatorArr[0]));
        this.selectStartSet = animatorSet;
        AnimatorSet animatorSet2 = new AnimatorSet();
        // Both translation legs share midSize, so the second leg starts exactly where the first
        // ends; the travel takes 287 + 123 = 410 ms.
        animatorSet2.playSequentially(AnimatorUtils.translationAnimator(this, 0.0f, IndicatorDimens.midSize(this, context), 287, interpolatorArr[0]), AnimatorUtils.translationAnimator(this, IndicatorDimens.midSize(this, context), IndicatorDimens.indicatorSize(context), 123, interpolatorArr[4]));
        this.selectEndSet = animatorSet2;
        AnimatorSet animatorSet3 = new AnimatorSet();
        // Deselect shrinks in 123 ms, faster than the 287 ms it takes to grow.
        animatorSet3.playSequentially(AnimatorUtils.scaleAnimator(this, 1.0f, 0.0f, 123, interpolatorArr[1]));
        this.deselectStartSet = animatorSet3;
        AnimatorSet animatorSet4 = new AnimatorSet();
        // Mirror of selectEndSet: it goes from the indicator size back to 0 through midSize, with
        // the legs taking 123 then 287 ms, so deselect travel also takes 410 ms.
        animatorSet4.playSequentially(AnimatorUtils.translationAnimator(this, IndicatorDimens.indicatorSize(context), IndicatorDimens.midSize(this, context), 123, interpolatorArr[4]), AnimatorUtils.translationAnimator(this, IndicatorDimens.midSize(this, context), 0.0f, 287, interpolatorArr[0]));
        this.deselectEndSet = animatorSet4;
    }

    @Override
    public final float getIndicatorSize(Context context) {
        return IndicatorDimens.indicatorSize(context);
    }

    /**
     * Returns the value of deselectAnimatorLazy, built from CircleAnimatorSupplier(this, 1) and
     * cast to AnimatorSet.
     */
    public Animator getDeselectAnimator() {
        return getDeselectAnimatorSet();
    }

    /**
     * Returns the value of selectAnimatorLazy, built from CircleAnimatorSupplier(this, 0).
     */
    public Animator getSelectAnimator() {
        return getSelectAnimatorSet();
    }

    public AnimatorSet getDeselectAnimatorSet() {
        return (AnimatorSet) this.deselectAnimatorLazy.getValue();
    }

    public AnimatorSet getSelectAnimatorSet() {
        return (AnimatorSet) this.selectAnimatorLazy.getValue();
    }
}
