package lh;

import java.io.Serializable;
import java.util.ArrayList;

/** As used by its callers (ui.rating.BaseRatingQuestionFragment through th.ShownSurveyFragment): a survey and its questions. */
public class SurveyQuestions implements Serializable {
    public ArrayList<c_2> e = new ArrayList<>();
}
