package app.onboarding;

import app.ui.SurveyView;

/**
 * View contract for the onboarding screen.
 */
public interface OnboardingView extends SurveyView {
}
