/*
 * Draws a survey's step chrome: a back arrow and a step progress bar. onViewCreated must run
 * first, because it finds both views, styles them for the theme and text direction, and leaves the
 * arrow invisible; every other method returns early while its view is null. onStepChanged then
 * chooses per step whether the arrow appears at once, animates in or animates out, and
 * updateProgress animates the bar toward the current step.
 */
package survey.ui;

import drawables.ArrowType;
import drawables.SpinnerDrawable;
import drawables.StrokeWidth;
import colors.ColorResolver;
import app.util.RtlUtils;
import app.util.ThemeUtils;
import app.wrapper.ColorTheme;
import com.instabug.survey.R;
import models.Survey;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SurveyProgressFragment extends BaseFragment {

    @Nullable
    public ImageView closeIV;
    @Nullable
    public ProgressBar progressBar;

    @Override
    public final void hideCloseButton() {
        animateCloseButton(View.INVISIBLE);
    }

    @Override
    public final void showCloseButton() {
        if (closeIV != null) closeIV.setVisibility(View.VISIBLE);
    }


    /**
     * A show only animates when the arrow is not already visible, so repeated VISIBLE calls do
     * nothing; any other value, INVISIBLE or GONE, runs the hide animation and always ends as
     * INVISIBLE, even if already hidden.
     */
    public final void animateCloseButton(int visibility) {
        if (closeIV == null) return;
        if (visibility == View.VISIBLE && closeIV.getVisibility() != View.VISIBLE) {
            // Slide in from the left while fading in
            AnimationSet animationSet = new AnimationSet(true);
            // Slides from 30 pixels left of its resting spot to its current translationX, and
            // fill-after keeps that end position once the 300 ms slide ends.
            Animation translateAnimation = new TranslateAnimation(-30f, closeIV.getTranslationX(), 0f, 0f);
            translateAnimation.setDuration(300);
            translateAnimation.setFillAfter(true);
            animationSet.addAnimation(translateAnimation);
            Animation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            animationSet.addAnimation(alphaAnimation);
            closeIV.startAnimation(animationSet);
            closeIV.setVisibility(View.VISIBLE);
        } else if (visibility != View.VISIBLE) {
            // Slide out to the left while fading out
            AnimationSet animationSet = new AnimationSet(true);
            Animation translateAnimation = new TranslateAnimation(closeIV.getTranslationX(), -30f, 0f, 0f);
            translateAnimation.setDuration(300);
            // The slide is not kept after it ends, but the fade is, so the arrow stays transparent
            // at its original position.
            translateAnimation.setFillAfter(false);
            animationSet.addAnimation(translateAnimation);
            Animation alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            animationSet.addAnimation(alphaAnimation);
            closeIV.startAnimation(animationSet);
            closeIV.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeIV = (ImageView) findViewById(R.id.instabug_ic_survey_close);

        if (closeIV != null && getContext() != null) {
            SpinnerDrawable spinnerDrawable = new SpinnerDrawable(getContext(), ColorResolver.resolve(android.R.color.white, getContext()), StrokeWidth.THIN);
            closeIV.setImageDrawable(spinnerDrawable.getCurrent());
            closeIV.setOnClickListener(this);
            closeIV.setVisibility(View.INVISIBLE);
            closeIV.setContentDescription(getString(R.string.feature_request_go_back));

            // In right-to-left layouts the arrow is mirrored and redrawn so it points the other
            // way.
            if (RtlUtils.isRtl(getContext())) {
                spinnerDrawable.mirrored = true;
                spinnerDrawable.invalidateSelf();
            }
            spinnerDrawable.setArrowType(ArrowType.ARROW);
        }

        progressBar = (ProgressBar) findViewById(R.id.survey_step_progressbar);

        if (progressBar != null) {
            // The bar's progress drawable must be a LayerDrawable, or this cast throws
            // ClassCastException.
            LayerDrawable progressBarDrawable = (LayerDrawable) progressBar.getProgressDrawable();
            // Background
            Drawable backgroundDrawable = ThemeUtils.getTheme() == ColorTheme.InstabugColorThemeLight ?
                    getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_light) : getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_dark);
            // Replaces the layer with the android background id by the light or dark asset chosen
            // above from the current theme.
            progressBarDrawable.setDrawableByLayerId(android.R.id.background, backgroundDrawable);
            // Progress
            Drawable progressDrawable = progressBarDrawable.getDrawable(1);
            // Layer index 1 is taken as the progress layer and tinted with the same color
            // getAccentColor returns; SRC_IN keeps the layer's shape and replaces only its color.
            progressDrawable.setColorFilter(ThemeUtils.getConfigVersion(), PorterDuff.Mode.SRC_IN);
            progressBar.setProgressDrawable(progressBarDrawable);
        }

    }

    @Override
    public final void updateProgress(int index, int questionsSize) {
        if (progressBar == null) return;
        // Scaling by 100 per question lets the animator move in fine steps; with 5 questions and
        // index 2, max is 500 and the bar animates from its current value to 300, that is 60
        // percent.
        progressBar.setMax(questionsSize * 100);
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), (index + 1) * 100);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    @Override
    public final void setProgressVisibility(int visibility) {
        if (progressBar == null) return;
        progressBar.setVisibility(visibility);
    }

    @Override
    public final int getAccentColor() {
        return ThemeUtils.getConfigVersion();
    }

    @Override
    public final void onStepChanged(int stepNumber, @NonNull Survey survey) {
        super.onStepChanged(stepNumber, survey);
        if (closeIV == null) return;
        // Without animated navigation, any step but the first shows the arrow at once, and the
        // first step falls through to the hide animation.
        if (!survey.isAnimatedNavigation()) {
            if (!isFirstStep()) {
                isLastStep();
                closeIV.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (!survey.isAnimatedNavigation()) return;
            // With animated navigation, a last step, even one that is also first, falls through to
            // the hide animation; otherwise the first step hides the arrow at once and any other
            // step slides it in.
            if (!isLastStep()) {
                if (isFirstStep()) {
                    closeIV.setVisibility(View.INVISIBLE);
                    return;
                }
                animateCloseButton(View.VISIBLE);
                return;
            }
        }
        animateCloseButton(View.INVISIBLE);
    }

}
