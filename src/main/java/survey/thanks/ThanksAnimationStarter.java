/*
 * Starts a survey screen's entry animations once its view tree is laid out. The mode picks which
 * fragment type's views receive the three animations.
 */
package survey.thanks;

import app.ui.BaseFragment;

import surveyviews.RatingSurveyFragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

public final class ThanksAnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * <ul>
     * <li> 0 for {@link BaseThanksFragment}.</li>
     * <li> any other value for {@link RatingSurveyFragment}.</li>
     * </ul>
     */
    public final int mode;

    /**
     * Cast to BaseThanksFragment in mode 0 and to RatingSurveyFragment otherwise, so a target of
     * the wrong type throws ClassCastException on layout.
     */
    public final androidx.fragment.app.Fragment target;
    public final Animation titleAnimation;
    public final Animation subtitleAnimation;
    public final Animation footerAnimation;


    /**
     * The mode is fixed here and picks the cast used on every layout callback.
     */
    public ThanksAnimationStarter(BaseFragment target, Animation titleAnimation, Animation subtitleAnimation, Animation footerAnimation, int mode) {
        this.mode = mode;
        this.target = target;
        this.titleAnimation = titleAnimation;
        this.subtitleAnimation = subtitleAnimation;
        this.footerAnimation = footerAnimation;
    }

    @Override
    public void onGlobalLayout() {
        switch (mode) {
            case 0:
                runAnimations((BaseThanksFragment) target);
                break;
            default:
                runAnimations((RatingSurveyFragment) target);
                break;
        }
    }

    /**
     * All three views must be present or nothing animates; the title animation goes to the icon,
     * the subtitle animation to the title and the footer animation to the subtitle.
     */
    private void runAnimations(BaseThanksFragment baseThanksFragment) {
        if (baseThanksFragment.titleText != null) {
            if (baseThanksFragment.thanksImage != null) {
                if (baseThanksFragment.subtitleText != null) {
                    baseThanksFragment.thanksImage.startAnimation(titleAnimation);
                    baseThanksFragment.titleText.startAnimation(subtitleAnimation);
                    baseThanksFragment.subtitleText.startAnimation(footerAnimation);
                }
            }
        }
    }

    /**
     * Each view is animated on its own when present, so a missing one does not stop the others.
     */
    private void runAnimations(RatingSurveyFragment ratingSurveyFragment) {
        if (ratingSurveyFragment.titleView != null) {

            ratingSurveyFragment.titleView.startAnimation(titleAnimation);
        }

        if (ratingSurveyFragment.subtitleView != null) {
            ratingSurveyFragment.subtitleView.startAnimation(subtitleAnimation);
        }

        if (ratingSurveyFragment.footerView != null) {
            ratingSurveyFragment.footerView.startAnimation(footerAnimation);
        }
    }
}
