package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import models.Survey;
import models.SurveyQuestion;
import survey.ui.SurveyProgressFragment;

/**
 * As seen from its subclasses (ui.survey.NpsSurveyFragment, app.survey.SurveyFragment): a survey
 * question screen inflated from getLayoutId(); initViews binds the question title and content.
 */
public abstract class ScreenFragment extends Fragment {
    public Survey survey;
    public SurveyQuestion question;
    public SurveyFragment surveyFragment;
    public TextView titleView;
    public View contentView;

    public abstract int getLayoutId();

    /** The answer shown on this screen. */
    public abstract String getScore();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        initViews(view, savedInstanceState);
        return view;
    }

    public void initViews(View view, Bundle savedInstanceState) {
        contentView = view;
        titleView = (TextView) view.findViewById(R.id.instabug_text_view_question);
    }

    /** Keeps a picked score as the question's answer. */
    public void onScoreSelected(int score) {
        if (question != null) {
            question.setScore(String.valueOf(score));
        }
    }

    /** Moves accessibility focus to the view with this id. */
    public void selectView(int id) {
        View view = getView();
        View target = view == null ? null : view.findViewById(id);
        if (target != null) {
            target.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /** Opens the whole survey in the survey activity, as survey.ui.SurveyFragment does. */
    public void showSurvey(Survey survey, boolean showKeyboard) {
        if (!(getActivity() instanceof SurveyActivity)
                || getActivity().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        bundle.putBoolean("should_show_keyboard", showKeyboard);
        SurveyProgressFragment fragment = new SurveyProgressFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0, 0, 0);
        transaction.replace(R.id.instabug_fragment_container, fragment, null);
        transaction.commit();
    }
}
