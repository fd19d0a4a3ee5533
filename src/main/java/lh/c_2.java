package lh;

import java.io.Serializable;

/** As used by its callers (ui.rating.BaseRatingQuestionFragment, th.ShownSurveyFragment): a survey question: id, title and answer. */
public class c_2 implements Serializable {
    public long a;
    public String b;
    public String e;

    /** Sets the answer. */
    public void c(String answer) {
        this.e = answer;
    }
}
