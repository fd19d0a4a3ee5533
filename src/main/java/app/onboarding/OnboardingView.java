package app.onboarding;

import app.ui.BaseView;

/**
 * View contract for the onboarding screen.
 */
public interface OnboardingView extends BaseView {
}
