/*
 * Handles a star-rating survey question. The question comes from the fragment arguments, any saved
 * answer is shown on the rating bar, and each rating change is stored on the question and passed
 * to the survey fragment. w1 finds the rating bar and registers this fragment as its listener,
 * which is what makes e0 run on changes.
 */
package ui.rating;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingAbstractView;
import com.instabug.survey.ui.custom.OnRatingChangedListener;

import java.util.ArrayList;

import th.ShownSurveyFragment;

public abstract class BaseRatingQuestionFragment extends th.SurveyQuestionScreen implements OnRatingChangedListener {
    public RatingAbstractView ratingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so the question read below survives
        // them.
        setRetainInstance(true);
        Bundle args = getArguments();
        if (args != null) {
            j1 = (lh.c_2) args.getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // The answer is restored only if the text view, the question and the question's text all
        // exist.
        lh.c_2 question = this.j1;
        TextView textView = this.l1;
        if (textView != null && question != null) {
            String text = question.b;
            if (text != null) {
                textView.setText(text);
                String answer = question.e;
                if (answer != null && !answer.isEmpty()) {
                    RatingAbstractView ratingAbstractView = this.ratingBar;
                    if (ratingAbstractView != null) {
                        // The stored answer is parsed as a float, e.g. "4" gives 4.0; a
                        // non-numeric string throws NumberFormatException.
                        ratingAbstractView.c(Float.valueOf(question.e), false);
                    }
                }
            }
        }
    }

    @Override
    public void e0(float rating) {
        lh.c_2 question = this.j1;
        if (question != null) {
            // Ratings are truncated to whole stars, e.g. 3.5 gives "3"; anything under 1 clears
            // the answer.
            if (rating >= 1.0f) {
                question.c(((int) rating) + "");
            } else {
                question.e = null;
            }
            ShownSurveyFragment surveyFragment = this.k1;
            if (surveyFragment != null) {
                lh.c_2 question2 = this.j1;
                if (surveyFragment.j1 != null) {
                    String answer = question2.e;
                    // A null answer, or one below 1, calls A1(false); otherwise A1(true) runs
                    // before the copy below is updated.
                    if (answer != null && Integer.parseInt(answer) >= 1) {
                        surveyFragment.A1(true);
                        // Mirror the answer into the survey's own copy of this question
                        ArrayList questions = surveyFragment.j1.e;
                        if (questions != null) {
                            ((lh.c_2) questions.get(surveyFragment.x1(question2.a))).c(question2.e);
                        }
                    } else {
                        surveyFragment.A1(false);
                    }
                }
            }
        }
    }

    @Override
    public final int t1() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public void w1(View rootView, Bundle savedInstanceState) {
        super.w1(rootView, savedInstanceState);
        RatingAbstractView ratingAbstractView = (RatingAbstractView) rootView.findViewById(R.id.ib_ratingbar);
        this.ratingBar = ratingAbstractView;
        if (ratingAbstractView != null) {
            ratingAbstractView.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public final String y1() {
        RatingAbstractView ratingAbstractView = this.ratingBar;
        // Truncates the same way as e0, e.g. 4.0 gives "4"; returns null when no rating bar was
        // found.
        return ratingAbstractView != null ? (((int) ratingAbstractView.getRating()) + "") : null;
    }
}
