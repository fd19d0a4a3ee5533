/*
 * Base fragment for the rating-survey popup. Once it is attached to a context that implements
 * SurveyCallback, setupViews reads the Survey from its arguments and builds a SurveyState around
 * this fragment. When the survey enables review, it also starts a Play review-flow request. It
 * then stores the state and shows the first question as the review prompt. Subclasses supply
 * showQuestionDialog for the follow-up question, and the click listener reaches back through state
 * and callback.
 */
package app.survey3;

import app.ui.BaseFragment;

import app.runner.MultiFunction;
import app.runner.OnSuccessListener;

import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;

import app.ui.BaseActivity;

import app.util.ActivityToolbarSupport;

import app.ui3.ThemeConfig;

import app.encoding.EncoderRegistry;

import models.Survey;
import models.SurveyQuestion;

import surveys.ui.SurveyCallback;

import java.lang.ref.WeakReference;

public abstract class SurveyFragment extends BaseFragment implements SurveyView {
    public SurveyCallback callback;
    public SurveyState state;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The click handler later casts this callback to show the thanks screen, so a host
            // that does not implement SurveyCallback fails here with IllegalStateException.
            callback = (SurveyCallback) context;
        } catch (ClassCastException e) {
            throw new IllegalStateException("Survey Activity must implement SurveyActivityCallback");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps state, and the survey it holds, across configuration
        // changes.
        setRetainInstance(true);
    }

    @Override
    public final void setupViews(View rootView, Bundle savedInstanceState) {
        Survey survey;
        Bundle arguments = getArguments();
        if (arguments != null) {
            survey = (Survey) arguments.getSerializable("KEY_SURVEY_ARGUMENT");
        } else {
            survey = null;
        }

        // Without a survey argument nothing is set up and state is not assigned, so dialog clicks
        // find no state to act on.
        if (survey == null) {
            return;
        }

        SurveyState surveyState = new SurveyState(this);
        surveyState.reviewInfo = null;
        surveyState.survey = survey;

        // The review request starts only when the survey enables review and the host is a
        // BaseActivity. Its listeners are given a ThemeConfig that holds this same state.
        if (survey.reviewEnabled && getHostActivity() != null) {
            BaseActivity activity = getHostActivity();
            ThemeConfig themeConfig = new ThemeConfig(20, surveyState);
            try {

                Task manager = ActivityToolbarSupport.getSharedDependencies(activity).requestReviewFlow();
                manager.addOnSuccessListener(new OnSuccessListener(11, themeConfig));
                manager.addOnFailureListener(new MultiFunction(17, themeConfig));

            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("GooglePlay in-app review request failed due to error: ");
                EncoderRegistry.logException(e, sb, "IBG-Surveys");
            }
        }
        // The dialog listeners and the review callbacks therefore share one SurveyState object.
        state = surveyState;
        SurveyState surveyState2 = state;
        Survey submissionManager = surveyState2.survey;
        if (submissionManager != null && submissionManager.questions != null && !submissionManager.questions.isEmpty()) {
            SurveyQuestion questionCommitListener = (SurveyQuestion) submissionManager.questions.get(0);

            // Access the view through the SurveyState
            SurveyView view = (SurveyView) ((WeakReference) surveyState2.viewRef).get();
            // The first question needs at least two answers. Its title becomes the dialog message,
            // answers[0] the positive button text and answers[1] the negative one.
            if (view != null && questionCommitListener != null && questionCommitListener.answers != null && questionCommitListener.answers.size() >= 2) {
                view.showReviewDialog(questionCommitListener.title, (String) questionCommitListener.answers.get(0), (String)questionCommitListener.answers.get(1));
            }
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_dialog_popup_survey;
    }

    public abstract void showQuestionDialog(Survey survey, SurveyQuestion question);

    /** The SDK screen hosting the dialogs, or null when detached or hosted elsewhere. */
    public BaseActivity getHostActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
}
