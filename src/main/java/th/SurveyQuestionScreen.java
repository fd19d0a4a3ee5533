package th;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.survey.R;

import fragments.ScreenFragment;
import lh.c_2;

/**
 * As seen from its subclasses (ui.rating.BaseRatingQuestionFragment, app.survey.ui.SurveyFragment):
 * a survey question screen, the shrunk names of fragments.ScreenFragment: j1 the question, k1 the
 * survey fragment, l1 the title, t1 the layout, w1 the view setup, y1 the answer.
 */
public abstract class SurveyQuestionScreen extends ScreenFragment {
    public c_2 j1;
    public ShownSurveyFragment k1;
    public TextView l1;
    public Bundle arguments;
    public View container;
    public View footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    public abstract int t1();

    public abstract String y1();

    @Override
    public final int getLayoutId() {
        return t1();
    }

    @Override
    public final String getScore() {
        return y1();
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        w1(view, savedInstanceState);
    }

    public void w1(View view, Bundle savedInstanceState) {
        l1 = titleView;
        container = contentView;
        footer = view.findViewById(R.id.instabug_survey_footer);
    }

    /** Keeps a picked rating as the question's answer. */
    public void onRatingChanged(float rating) {
        if (j1 != null) {
            j1.c(String.valueOf((int) rating));
        }
    }

    /** Opens the whole survey (fragments.ScreenFragment.showSurvey). */
    public void updateSurvey(models.Survey survey, boolean showKeyboard) {
        showSurvey(survey, showKeyboard);
    }

    /** Moves accessibility focus to the rating bar (fragments.ScreenFragment.selectView). */
    public void setRatingBarId(int id) {
        selectView(id);
    }
}
