package survey.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.onboarding.OnboardingPagerAdapter;

import com.instabug.survey.R;

import models.Survey;

/**
 * The survey's steps screen (arguments "survey", "should_show_keyboard"): shows which question of
 * the survey is current (step), with a progress bar and a back button; the question pages, when
 * there are any, sit in pagerAdapter (data: the pages' SurveyFragments). Going back from the first
 * step leaves the screen.
 */
public abstract class BaseFragment extends app.ui.BaseFragment implements View.OnClickListener {
    public Survey survey;
    public OnboardingPagerAdapter pagerAdapter;
    /** True until the first text question was opened (its keyboard shows once). */
    public boolean firstOpen = true;
    public boolean showKeyboard;
    public int currentStep;

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_survey_fragment;
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.survey = (Survey) getArguments().getSerializable("survey");
            this.showKeyboard = getArguments().getBoolean("should_show_keyboard", false);
        }
        if (savedInstanceState != null) {
            this.currentStep = savedInstanceState.getInt("current_step", 0);
        }
        // The step is applied once the subclass has found its views (after onViewCreated).
        view.post(() -> {
            if (this.survey != null && isAdded()) {
                onStepChanged(this.currentStep, this.survey);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_step", this.currentStep);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.instabug_ic_survey_close) {
            return;
        }
        if (this.survey != null && this.currentStep > 0) {
            onStepChanged(this.currentStep - 1, this.survey);
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public boolean isFirstStep() {
        return this.currentStep == 0;
    }

    public boolean isLastStep() {
        return this.survey != null && this.currentStep >= this.survey.questions.size() - 1;
    }

    /** Moves to the step (question index) of the survey and shows its progress. */
    public void onStepChanged(int stepNumber, Survey survey) {
        this.currentStep = stepNumber;
        this.survey = survey;
        int questions = survey.questions.size();
        setProgressVisibility(questions > 1 ? View.VISIBLE : View.GONE);
        updateProgress(stepNumber, questions);
    }

    public abstract void hideCloseButton();

    public abstract void showCloseButton();

    public abstract void updateProgress(int index, int questionsSize);

    public abstract void setProgressVisibility(int visibility);

    public abstract int getAccentColor();
}
