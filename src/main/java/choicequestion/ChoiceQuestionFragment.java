/*
 * Renders a multiple-choice question as one button per answer. A click records that answer on the
 * current question, then reports it through onAnswered.
 */
package choicequestion;

import android.widget.Button;
import android.widget.LinearLayout;

import models.SurveyQuestion;
import survey.ui.QuestionScreen;

/** As used by its callers (survey.ui.TouchSurveyFragment): a survey's multiple-choice question (type 1): one button per offered answer. */
public class ChoiceQuestionFragment extends QuestionScreen {
    @Override
    protected void addAnswerViews(LinearLayout container, SurveyQuestion question) {
        // Null answers add no views.
        if (question.answers == null) {
            return;
        }
        for (Object choice : question.answers) {
            // String.valueOf turns a null choice into the text "null".
            final String text = String.valueOf(choice);
            Button button = new Button(container.getContext());
            button.setText(text);
            button.setOnClickListener(v -> {
                // The choice is stored on currentQuestion before onAnswered runs.
                currentQuestion.selectAnswer(text);
                onAnswered(text);
            });
            container.addView(button);
        }
    }
}
