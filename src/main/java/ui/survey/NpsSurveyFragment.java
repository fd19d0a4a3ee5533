/*
 * Displays one NPS-style survey question and records the score picked for it. The question is read
 * from the fragment arguments, its title is shown, and any saved score is set on the NpsView.
 * Picks arrive through the view's selection listener, which calls t with the score. The score is
 * stored on this fragment's question and copied into the matching question of the parent survey
 * fragment's survey, which is then marked answered. getScore reads the same question back.
 */
package ui.survey;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.NpsView;
import com.instabug.survey.ui.custom.b_2;

import java.util.ArrayList;

import app.util.AccessibilityUtils;
import fragments.ScreenFragment;
import fragments.SurveyFragment;
import models.Survey;
import models.SurveyQuestion;

/**
 * Fragment showing an NPS (Net Promoter Score) survey question.
 */
public abstract class NpsSurveyFragment extends ScreenFragment implements b_2 {

    public NpsView npsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps question across configuration changes without reading the
        // arguments again.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments bundle, question keeps whatever value it already had.
            question = (SurveyQuestion) bundle.getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SurveyQuestion surveyQuestion = question;

        // Without a question nothing is bound, and the title and scale stay as the layout defines
        // them.
        if (surveyQuestion == null) {
            return;
        }

        if (titleView != null && surveyQuestion.title != null) {
            titleView.setText(surveyQuestion.title);
        }

        if (npsView != null) {
            if (surveyQuestion.score != null && surveyQuestion.score.length() > 0) {
                // A non-numeric score makes Integer.parseInt throw NumberFormatException, while a
                // null or empty score is skipped.
                npsView.setScore(Integer.parseInt(surveyQuestion.score));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_dialog_nps_survey;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // npsView is null if the layout lacks this id, and every later use checks for that.
        npsView = (NpsView) view.findViewById(R.id.instabug_survey_nps_layout);
        initTitleViewA11y();
        if (npsView != null) {
            npsView.setOnSelectionListener(this);
        }
    }

    @Override
    public void t(int score) {
        SurveyQuestion surveyQuestion = question;
        if (surveyQuestion == null) {
            return;
        }
        // The score is stored as a string, so a pick of 9 becomes "9".
        surveyQuestion.setScore(String.valueOf(score));
        SurveyFragment fragment = surveyFragment;
        if (fragment != null) {
            SurveyQuestion current = question;
            Survey survey = fragment.survey;
            if (survey != null) {
                ArrayList questions = survey.questions;
                if (questions != null) {
                    // Mirror the answer into the survey's own copy of this question
                    ((SurveyQuestion) questions.get(fragment.getQuestionIndex(current.id))).setScore(current.score);
                    // The answered flag is set only when the parent fragment, its survey and the
                    // question list all exist.
                    fragment.setAnswered(true);
                }
            }
        }
    }

    @Override
    public final String getScore() {
        // Returns null until a question has been loaded.
        return question == null ? null : question.score;
    }

    /**
     * Appends the descriptions of both ends of the NPS scale to the title's content description
     * when accessibility support is enabled.
     */
    private void initTitleViewA11y() {
        // With accessibility off, the title's content description is left unchanged.
        if (!AccessibilityUtils.isAccessibilityEnabled()) {
            return;
        }
        if (titleView != null && titleView.getContentDescription() != null) {
            // A description "Q" becomes "Q", a space, the less-likely text, ". ", then the
            // very-likely text.
            String stateDescription = titleView.getContentDescription() + " "
                    + getString(R.string.ibg_surveys_nps_less_likely_content_description) + ". "
                    + getString(R.string.ibg_surveys_nps_very_likely_content_description);
            if (titleView != null) {
                titleView.setContentDescription(stateDescription);
            }
        }
    }
}
