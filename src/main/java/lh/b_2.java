package lh;

import java.io.Serializable;
import java.util.ArrayList;

/** As used by its callers (ui.rating.BaseRatingQuestionFragment through th.e_2): a survey and its questions. */
public class b_2 implements Serializable {
    public ArrayList<c_2> e = new ArrayList<>();
}
