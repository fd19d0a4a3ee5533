package ratingquestion;

import android.widget.LinearLayout;
import android.widget.RatingBar;

import models.SurveyQuestion;
import survey.ui.QuestionScreen;

/** As used by its callers (survey.ui.TouchSurveyFragment): a survey's star-rating question (type 2): five stars; a rating answers it. */
public class RatingQuestionFragment extends QuestionScreen {
    public RatingBar ratingBar;

    @Override
    protected void addAnswerViews(LinearLayout container, SurveyQuestion question) {
        ratingBar = new RatingBar(container.getContext());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        if (question.score != null) {
            try {
                ratingBar.setRating(Float.parseFloat(question.score));
            } catch (NumberFormatException ignored) {
                // a score that is not a number shows no stars
            }
        }
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser && rating > 0) {
                String score = String.valueOf((int) rating);
                currentQuestion.setScore(score);
                onAnswered(score);
            }
        });
        container.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
