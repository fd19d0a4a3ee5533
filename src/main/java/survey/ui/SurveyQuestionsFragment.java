package survey.ui;

import android.widget.LinearLayout;

import models.SurveyQuestion;

/**
 * Written from its caller (SurveyFragment.pager): the full-layout survey screen that shows the
 * survey's questions one after another in the answer area (each question by its type's screen
 * rules: see QuestionScreen.forQuestion), starting with the first unanswered one.
 */
public class SurveyQuestionsFragment extends QuestionScreen {
    @Override
    protected void addAnswerViews(LinearLayout container, SurveyQuestion question) {
        QuestionScreen page = forQuestion(question);
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(container.getId(), page).commit();
        }
    }
}
