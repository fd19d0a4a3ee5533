package fragments;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import models.Survey;
import models.SurveyQuestion;

/**
 * As used by its callers (ui.survey.NpsSurveyFragment): the fragment holding the shown survey,
 * whose question screens mirror their answers into it.
 */
public class SurveyFragment extends Fragment {
    public Survey survey;
    /** Whether a question of the survey has been answered on one of its screens. */
    public boolean answered;

    /** The position of the question with this id in the survey's questions, or -1. */
    public int getQuestionIndex(long id) {
        if (survey == null || survey.questions == null) {
            return -1;
        }
        ArrayList<SurveyQuestion> questions = survey.questions;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
