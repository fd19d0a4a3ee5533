/*
 * NPS survey screen that loads a Survey from its arguments and records the chosen score as the
 * answer to the survey's first question. It then shows the survey again. Once its view exists, it
 * makes the content visible and preselects the NPS view.
 */
package app.survey;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.ui.SurveyActivity;

import java.util.ArrayList;

import models.Survey;
import models.SurveyQuestion;

import ui.survey.NpsSurveyScreen;

public class SurveyFragment extends NpsSurveyScreen {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // survey stays unset when arguments are missing, and the later methods check for null
            // before using it.
            this.survey = (Survey) arguments.getSerializable("survey");
        }
    }

    @Override
    public final void onScoreSelected(int score) {
        Survey current = survey;
        if (current != null) {
            ArrayList<SurveyQuestion> questions = current.questions;
            // Needs at least one question. The score is stored as a string, e.g. 9 becomes "9".
            if (questions != null && questions.size() > 0) {
                ((SurveyQuestion) this.survey.questions.get(0)).setAnswer(String.valueOf(score));
                showSurvey(this.survey, false);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Returns early when the fragment has no host activity. A host that is not a
        // SurveyActivity would make the cast below throw.
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).Q(true);
        View content = this.contentView;
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        View nps = this.npsView;
        if (nps != null) {
            // Selection uses the NPS view's id and is skipped when that view is null.
            selectView(nps.getId());
        }
    }
}
