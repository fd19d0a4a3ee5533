package survey.ui;

import android.widget.LinearLayout;

import models.SurveyQuestion;

/**
 * As used by its caller (SurveyFragment.pager): the full-layout survey screen that shows the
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

    /** The question shown now (PageChangeListener sets it) and the pages' adapter (data: the pages' SurveyFragments). */
    public int currentPosition;
    public app.onboarding.OnboardingPagerAdapter adapter;

    /** Shows the survey's question at the position in the answer area. */
    public void showQuestion(int position, models.Survey survey) {
        if (answerContainer != null && position < survey.getQuestions().size()) {
            addAnswerViews(answerContainer, survey.getQuestions().get(position));
        }
    }

    /** Hands the position on to the steps screen hosting this one (its progress among the survey's questions). */
    public void updateProgress(int position) {
        androidx.fragment.app.Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment && survey != null) {
            ((BaseFragment) parent).updateProgress(position, survey.questions.size());
        }
    }
}
