package fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.instabug.survey.R;

import java.util.ArrayList;

import models.Survey;
import models.SurveyQuestion;

/**
 * As seen from its subclass (survey.SurveyFragment): a multiple-choice question screen showing
 * the survey's first question's answers as a grid (listView) in a container (loadingView) that
 * stays hidden until it is set up; a tapped answer goes to onAnswerChanged.
 */
public abstract class BaseSurveyFragment extends ScreenFragment {
    public AbsListView listView;
    public View loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.instabug_survey_mcq_question;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onActivityCreated(view, savedInstanceState);
    }

    /** Binds the title and the grid's container once the view exists. */
    public void onActivityCreated(View view, Bundle savedInstanceState) {
        loadingView = findViewById(R.id.instabug_survey_mcq_grid_container);
        SurveyQuestion first = firstQuestion();
        if (titleView != null && first != null && first.title != null) {
            titleView.setText(first.title);
        }
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** Fills the container with a grid of the first question's answers. */
    public void initMcqGrid(int containerId) {
        View container = findViewById(containerId);
        SurveyQuestion first = firstQuestion();
        if (!(container instanceof ViewGroup) || first == null || first.answers == null) {
            return;
        }
        final ArrayList<String> answers = new ArrayList<>();
        for (Object answer : first.answers) {
            answers.add(String.valueOf(answer));
        }
        GridView grid = listView instanceof GridView ? (GridView) listView : new GridView(container.getContext());
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<>(container.getContext(), android.R.layout.simple_list_item_1, answers));
        grid.setOnItemClickListener((parent, item, position, id) -> onAnswerChanged(answers.get(position)));
        if (grid.getParent() == null) {
            ((ViewGroup) container).addView(grid);
        }
        listView = grid;
    }

    /** Keeps a picked answer as the first question's answer. */
    public void onAnswerChanged(String answer) {
        SurveyQuestion first = firstQuestion();
        if (first != null) {
            first.setAnswer(answer);
        }
    }

    /** Opens the whole survey (ScreenFragment.showSurvey). */
    public void updateSurvey(Survey survey, boolean showKeyboard) {
        showSurvey(survey, showKeyboard);
    }

    @Override
    public String getScore() {
        SurveyQuestion first = firstQuestion();
        return first == null ? null : first.answer;
    }

    private SurveyQuestion firstQuestion() {
        if (survey == null || survey.questions == null || survey.questions.isEmpty()) {
            return null;
        }
        return survey.questions.get(0);
    }
}
