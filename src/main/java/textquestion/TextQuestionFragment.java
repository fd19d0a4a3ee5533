package textquestion;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.keyboard.KeyboardHelper;
import models.SurveyQuestion;
import survey.ui.QuestionScreen;

/** As used by its callers (survey.ui.TouchSurveyFragment): a survey's text question (type 0): a text field and a send button. */
public class TextQuestionFragment extends QuestionScreen {
    public EditText answerInput;

    @Override
    protected void addAnswerViews(LinearLayout container, SurveyQuestion question) {
        answerInput = new EditText(container.getContext());
        if (question.answer != null) {
            answerInput.setText(question.answer);
        }
        container.addView(answerInput);
        Button send = new Button(container.getContext());
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String text = answerInput.getText().toString().trim();
            if (!text.isEmpty()) {
                onAnswered(text);
            }
        });
        container.addView(send);
    }

    /** Focuses the answer field and shows the keyboard for it (its page became current). */
    public void showKeyboard() {
        if (answerInput != null) {
            KeyboardHelper.showKeyboard(answerInput.getContext(), answerInput);
        }
    }
}
