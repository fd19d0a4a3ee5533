/*
 * A star-rating survey screen built on StarRatingQuestionFragment. onCreate takes the Survey from
 * the "survey" argument. onRatingChanged writes each rating into the first question and hands the
 * survey to updateSurvey. onViewCreated shows the host activity's toolbar and the footer, and on
 * tablets adjusts the rating bar's margins.
 */
package app.survey.ui;

import ui.rating.StarRatingQuestionFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.survey.ui.SurveyActivity;

import instabug.util.DeviceUtils;

import java.util.ArrayList;

import models.Survey;
import models.SurveyQuestion;

public class SurveyFragment extends StarRatingQuestionFragment {

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.arguments;
        if (arguments != null) {
            this.survey = (Survey) arguments.getSerializable("survey");
        }
    }

    @Override
    public final void onRatingChanged(float rating) {
        // Ratings are ignored until the rating bar, the survey and at least one question exist.
        if (this.ratingBar == null) {
            return;
        }
        Survey survey = this.survey;
        if (survey == null) {
            return;
        }
        ArrayList questions = survey.questions;
        if (questions == null || questions.size() == 0) {
            return;
        }
        // The answer is the rating truncated to a whole number, so 3.5 stars is stored as "3".
        this.ratingBar.setRating(rating, false);
        ((SurveyQuestion) this.survey.questions.get(0)).setAnswer(String.valueOf((int) rating));
        this.updateSurvey(this.survey, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Returns early without an activity; otherwise the activity is cast to SurveyActivity to
        // show its toolbar.
        if (this.getActivity() == null) {
            return;
        }
        ((SurveyActivity) this.getActivity()).showToolbar(true);
        if (this.container != null && this.footer != null) {
            this.footer.setVisibility(View.VISIBLE);
            final View ratingBar = this.ratingBar;
            if (ratingBar != null) {
                this.setRatingBarId(ratingBar.getId());
            }
            if (DeviceUtils.isTablet(this.getActivity())) {
                final View ratingBar2 = this.ratingBar;
                if (ratingBar2 == null) {
                    return;
                }
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ratingBar2.getLayoutParams();
                // setMargins takes pixels, so these margins are 8 pixels above and below, not
                // scaled by density.
                layoutParams.setMargins(0, 8, 0, 8);
                this.ratingBar.setLayoutParams(layoutParams);
                this.ratingBar.requestLayout();
            }
        }
    }
}
