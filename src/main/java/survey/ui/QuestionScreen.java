package survey.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import base.BasePresenter;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import choicequestion.ChoiceQuestionFragment;
import models.SurveyQuestion;
import question.QuestionFragment;
import ratingquestion.RatingQuestionFragment;
import surveys.ui.SurveyState;
import textquestion.TextQuestionFragment;

/**
 * Written for the survey's question screens (TextQuestionFragment, ChoiceQuestionFragment,
 * RatingQuestionFragment, QuestionFragment, RateUsFragment, SurveyQuestionsFragment): one question
 * of the shown survey (argument "question", a models.SurveyQuestion) in the
 * instabug_survey_question_fragment layout; each screen fills the answer area. An answer moves on
 * to the next question's screen, and after the last one the survey is submitted through the
 * SurveyActivity's presenter (SurveyState) and its thanks screen shows.
 */
public abstract class QuestionScreen extends TouchSurveyFragment {
    public LinearLayout answerContainer;

    /** The screen for a question by its type: 0 text, 1 multiple choice, 2 star rating, else (3 NPS) a score. */
    public static QuestionScreen forQuestion(SurveyQuestion question) {
        QuestionScreen screen;
        switch (question.type) {
            case 0:
                screen = new TextQuestionFragment();
                break;
            case 1:
                screen = new ChoiceQuestionFragment();
                break;
            case 2:
                screen = new RatingQuestionFragment();
                break;
            default:
                screen = new QuestionFragment();
                break;
        }
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        screen.setArguments(args);
        return screen;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null && args.getSerializable("question") instanceof SurveyQuestion) {
            this.currentQuestion = (SurveyQuestion) args.getSerializable("question");
        } else if (this.survey != null && !this.survey.questions.isEmpty()) {
            this.currentQuestion = this.survey.questions.get(0);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_survey_question_fragment;
    }

    @Override
    public void setupViews(View view, Bundle bundle) {
        super.setupViews(view, bundle);
        if (this.questionText != null && this.currentQuestion != null) {
            this.questionText.setText(this.currentQuestion.title);
        }
        this.answerContainer = (LinearLayout) findViewById(R.id.instabug_survey_answer_container);
        if (this.answerContainer != null && this.currentQuestion != null) {
            addAnswerViews(this.answerContainer, this.currentQuestion);
        }
    }

    @Override
    public String getSurveyTitle() {
        if (this.survey != null && this.survey.title != null) {
            return this.survey.title;
        }
        return this.currentQuestion == null ? null : this.currentQuestion.title;
    }

    /** Fills the answer area for the question. */
    protected abstract void addAnswerViews(LinearLayout container, SurveyQuestion question);

    /** Keeps the answer, then shows the next question, or submits the survey after the last one. */
    protected void onAnswered(String answer) {
        if (this.currentQuestion == null) {
            return;
        }
        this.currentQuestion.setAnswer(answer);
        if (this.survey == null || !(getActivity() instanceof SurveyActivity)) {
            return;
        }
        int next = this.survey.questions.indexOf(this.currentQuestion) + 1;
        if (next > 0 && next < this.survey.questions.size()) {
            Fragment screen = forQuestion(this.survey.questions.get(next));
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.instabug_fragment_container, screen, null);
            transaction.commit();
            return;
        }
        this.survey.response.answered = true;
        this.survey.response.timestamp = System.currentTimeMillis() / 1000L;
        BasePresenter presenter = ((SurveyActivity) getActivity()).presenter;
        if (presenter != null) {
            ((SurveyState) presenter).submitSurvey(this.survey);
        }
        ((SurveyActivity) getActivity()).showThanks(this.survey);
    }
}
