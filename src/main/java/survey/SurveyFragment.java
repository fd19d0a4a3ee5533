/*
 * Shows a single-question survey fragment inside SurveyActivity. It takes the survey from its
 * arguments when created and attaches a scroll listener once the view exists. When the activity is
 * ready it enables navigation and sets up the list, the themed fade overlay and the
 * multiple-choice grid. Each answer goes to the first question and is passed on through
 * updateSurvey.
 */
package survey;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import fragments.BaseSurveyFragment;

import listeners.ScrollListenerAdapter;

import models.Survey;

import app.wrapper.ColorTheme;

import app.util.ThemeUtils;

public class SurveyFragment extends BaseSurveyFragment {

    public View mcqFadeView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The survey is read from the "survey" argument key; without arguments, whatever
            // survey the base class holds is kept.
            survey = (Survey) bundle.getSerializable("survey");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listView == null) {
            return;
        }
        listView.setOnScrollListener(new ScrollListenerAdapter(1, this));
    }

    @Override
    public final void onAnswerChanged(String answer) {
        // Only the first question gets the answer; a null or empty question list drops the answer
        // silently.
        if (survey != null && survey.questions != null && survey.questions.size() != 0) {
            survey.questions.get(0).answerQuestion(answer);
            updateSurvey(survey,false);
        }
    }

    @Override
    public final void onActivityCreated(View view, Bundle savedInstanceState) {
        super.onActivityCreated(view, savedInstanceState);
        mcqFadeView = findViewById(R.id.survey_mcq_fade);
        // Without an attached activity, nothing below runs, including the grid setup. The cast
        // requires the host to be a SurveyActivity.
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).setNavigationEnabled(true);

        if(loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        if (listView != null) {
            listView.setEnabled(true);
            listView.setVerticalScrollBarEnabled(false);
        }
        // The grid is set up only when the fade view exists in the layout.
        if (mcqFadeView == null) {
            return;
        }
        // The light theme gets the light fade; any other theme gets the dark one.
        if (ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight) {
            mcqFadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        } else {
            mcqFadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_dark);
        }
        mcqFadeView.setVisibility(View.VISIBLE);
        initMcqGrid(R.id.instabug_survey_mcq_grid_container);
    }
}
