package th;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import lh.SurveyQuestions;
import lh.c_2;

/**
 * As used by its callers (ui.rating.BaseRatingQuestionFragment): the fragment holding the shown
 * survey (j1), whose question screens mirror their answers into it.
 */
public class ShownSurveyFragment extends Fragment {
    public SurveyQuestions j1;
    /** Whether the shown question has a valid answer. */
    public boolean answered;

    /** Marks the shown question answered or not. */
    public void A1(boolean answered) {
        this.answered = answered;
    }

    /** The position of the question with this id in the survey's questions, or -1. */
    public int x1(long id) {
        ArrayList<c_2> questions = j1 == null ? null : j1.e;
        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).a == id) {
                    return i;
                }
            }
        }
        return -1;
    }
}
