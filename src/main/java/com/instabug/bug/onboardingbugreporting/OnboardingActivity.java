package com.instabug.bug.onboardingbugreporting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.onboarding.OnboardingPresenter;
import app.onboarding.OnboardingView;

import events.InvocationEvent;

/**
 * As used by its callers (app.welcome.DeferredAction starts it with the extra "welcome_state";
 * OnboardingPresenter drives it; app.clicks.TaskRunner kind 5 finishes it): the SDK's welcome
 * screen that shows how to open the bug reporter with the main enabled invocation gesture, on its
 * page (app.onboarding.OnboardingPageFragment). A tap anywhere closes it.
 */
public class OnboardingActivity extends FragmentActivity implements OnboardingView {
    /** The welcome state of the screen shown last (the "welcome_state" extra). */
    public static int L0;

    public OnboardingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L0 = getIntent() != null ? getIntent().getIntExtra("welcome_state", 0) : 0;
        presenter = new OnboardingPresenter(this);
        InvocationEvent feature = OnboardingPresenter.pickPrimaryFeature(OnboardingPresenter.getFeatures());

        // The page (app.onboarding.OnboardingPageFragment): the gesture's picture, title and hint.
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        root.setId(View.generateViewId());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(root);
        getSupportFragmentManager().beginTransaction().replace(root.getId(), app.onboarding.OnboardingPageFragment.newInstance(
                "Report a problem", OnboardingPresenter.iconForFeature(feature), hintFor(feature))).commitNow();
    }

    /** How the given gesture opens the reporter. */
    static String hintFor(InvocationEvent feature) {
        switch (feature) {
            case SCREENSHOT:
                return "Take a screenshot to report a bug or send feedback.";
            case TWO_FINGER_SWIPE_LEFT:
                return "Swipe left with two fingers to report a bug or send feedback.";
            case FLOATING_BUTTON:
                return "Tap the floating button to report a bug or send feedback.";
            default:
                return "Shake your device to report a bug or send feedback.";
        }
    }
}
