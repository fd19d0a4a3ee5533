package com.instabug.survey.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.diagnostics2.BaseSession;
import app.ui.SurveyView;

import com.instabug.survey.R;

import models.Survey;

import survey.ui.SurveyProgressFragment;

import surveys.ui.ThanksFragmentHost;
import surveys.ui.SurveyPlacement;
import surveys.ui.SurveyState;

/**
 * The screen that shows one survey (started with the Serializable extra "survey"). Its presenter
 * is a SurveyState (also kept as F0); J0 is the survey shown. Its question screens sit in
 * instabug_fragment_container, inside the dialog (surveyLayout) whose height follows the placement.
 */
public class SurveyActivity extends ThanksFragmentHost implements SurveyView {
    /** The current survey session (the presenter). */
    public BaseSession F0;
    /** The survey shown. */
    public Survey J0;
    @Override
    public int getLayoutResId() {
        return R.layout.instabug_survey_activity;
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.surveyLayout = findViewById(R.id.instabug_survey_container);
        SurveyState state = new SurveyState(this);
        state.state = SurveyPlacement.PARTIAL;
        this.presenter = state;
        this.F0 = state;
        this.J0 = (Survey) getIntent().getSerializableExtra("survey");
        if (this.J0 == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("survey", this.J0);
            arguments.putBoolean("should_show_keyboard", false);
            // The first question's screen (QuestionScreen.onAnswered puts the next ones in the same container).
            androidx.fragment.app.Fragment fragment;
            if (this.J0.isAppRating()) {
                // An app-rating survey asks its questions as dialogs (app.survey3).
                arguments.putSerializable("KEY_SURVEY_ARGUMENT", this.J0);
                fragment = new app.survey3.RatingSurveyFragment();
                fragment.setArguments(arguments);
            } else if (this.J0.hasQuestions()) {
                fragment = survey.ui.QuestionScreen.forQuestion(this.J0.questions.get(0));
            } else {
                fragment = new SurveyProgressFragment();
                fragment.setArguments(arguments);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.instabug_fragment_container, fragment);
            transaction.commit();
        }
    }

    /** Sets whether a tap outside the survey may close it. */
    public void Q(boolean enabled) {
        setCloseEnabled(enabled);
    }

    /** The name the star-rating screen (app.survey.ui.SurveyFragment) calls Q by. */
    public void showToolbar(boolean enabled) {
        Q(enabled);
    }

    /** The name the multiple-choice screen (survey.SurveyFragment) calls Q by. */
    public void setNavigationEnabled(boolean enabled) {
        Q(enabled);
    }

    /** Closes the survey screen (the thanks screen's close button); submitted: record the survey first. */
    public void P(boolean submitted) {
        if (submitted && this.presenter instanceof SurveyState) {
            ((SurveyState) this.presenter).submitSurvey(this.J0);
        }
        finish();
    }

    /** Closes the survey (a swipe-down or the close button): it is recorded, then the screen closes. */
    public void closeSurvey(Survey survey) {
        if (this.presenter instanceof SurveyState) {
            ((SurveyState) this.presenter).submitSurvey(survey);
        }
        finish();
    }

    /** The app-rating survey's dialogs end on the thanks screen: its answers are recorded (and sent) first. */
    @Override
    public void showThanks(Survey survey) {
        if (survey.isAppRating() && this.presenter instanceof SurveyState) {
            ((SurveyState) this.presenter).submitSurvey(survey);
        }
        super.showThanks(survey);
    }

    @Override
    public void closeRatingSurvey(Survey survey) {
        if (this.presenter instanceof SurveyState) {
            ((SurveyState) this.presenter).submitSurvey(survey);
        }
        finish();
    }
}
