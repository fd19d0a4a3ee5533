/*
 * Shows the follow-up question: it puts the survey and question into a Bundle under "survey" and
 * "question", attaches that to a new TextQuestionFragment, and passes it to Navigation.show with
 * this fragment's manager.
 */
package app.survey3;

import android.os.Bundle;

import textquestion.TextQuestionFragment;

import models.Survey;
import models.SurveyQuestion;

import surveys.ui.Navigation;

import androidx.fragment.app.FragmentManager;

public abstract class SurveyHostFragment extends SurveyFragment {


    @Override
    public final void showQuestionDialog(Survey survey, SurveyQuestion question) {
        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        bundle.putSerializable("question", question);
        TextQuestionFragment questionFragment = new TextQuestionFragment();
        questionFragment.setArguments(bundle);
        Navigation.show(fragmentManager, questionFragment, 0, 0);
    }
}
