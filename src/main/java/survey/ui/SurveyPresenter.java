/*
 * Holds a survey for a view-bound session and reports whether a chosen question has non-empty
 * text, logging and returning false if the lookup throws.
 */
package survey.ui;

import app.diagnostics2.BaseSession;
import app.media2.Logger2;
import app.ui.SurveyView;
import models.Survey;
import models.SurveyQuestion;

import android.text.TextUtils;

public final class SurveyPresenter extends BaseSession {

    public Survey survey;

    public SurveyPresenter(SurveyView view) {
        super(view);
    }

    /** @noinspection UnnecessaryLocalVariable */
    public static boolean hasQuestionText(int index, Survey survey) {
        // Type 2 ignores the passed index: firstFollowUp picks question 1, otherwise question 2.
        index = (survey.type == 2) ? (survey.firstFollowUp ? 1 : 2) : index;
        if (index >= survey.questions.size()) return false;
        try {
            String questionText = ((SurveyQuestion) survey.questions.get(index)).text;
            return !TextUtils.isEmpty(questionText);
        } catch(Exception e) {
            Logger2.reportNonFatal(0,
                    "Error while getting question from survey questions list",
                    e);
            return false;
        }
    }

}
