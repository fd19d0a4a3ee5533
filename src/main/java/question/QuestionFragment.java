package question;

import android.widget.Button;
import android.widget.LinearLayout;

import models.SurveyQuestion;
import survey.ui.QuestionScreen;

/**
 * As used by its callers (survey.ui.TouchSurveyFragment): the partial survey question screen for
 * a score question (type 3, NPS): a row of buttons 0 to 10; a tap answers it.
 */
public class QuestionFragment extends QuestionScreen {
    @Override
    protected void addAnswerViews(LinearLayout container, SurveyQuestion question) {
        LinearLayout row = new LinearLayout(container.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int score = 0; score <= 10; score++) {
            final String value = String.valueOf(score);
            Button button = new Button(container.getContext());
            button.setText(value);
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setOnClickListener(v -> {
                currentQuestion.setScore(value);
                onAnswered(value);
            });
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        container.addView(row);
    }
}
