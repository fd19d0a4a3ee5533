package app.survey3;

import android.os.Bundle;

import questions.QuestionFragment;

import models.Survey;
import models.SurveyQuestion;

import surveys.ui.Navigation;

import fragment.FragmentManagerCompat;

public abstract class SurveyHostFragment extends SurveyFragment {


    @Override
    public final void showQuestionDialog(Survey survey, SurveyQuestion question) {
        // Survey and question are passed to QuestionFragment under the keys "survey" and
        // "question". The fragment is shown with both extra arguments set to 0.
        FragmentManagerCompat fragmentManager = this.fragmentManager;
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        bundle.putSerializable("question", question);
        QuestionFragment questionFragment = new QuestionFragment();
        questionFragment.setArguments(bundle);
        Navigation.show(fragmentManager, questionFragment, 0, 0);
    }
}
