/*
 * Presenter for the onboarding activity, plus static helpers for it. getFeatures reads the
 * configured invocation events, pickPrimaryFeature chooses the one to feature, and iconForFeature
 * maps that event to a drawable in the light or dark variant according to the color theme.
 */
package app.onboarding;

import app.util.ThemeUtils;

import app.wrapper.ColorTheme;

import com.instabug.bug.R;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;

import events.InvocationEvent;

import base.BasePresenter;

import settings.InvocationSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OnboardingPresenter extends BasePresenter {

    public final OnboardingView view;

    public OnboardingPresenter(OnboardingActivity activity) {
        super(activity);
        // Takes a strong reference to the view once, at construction. If the weak reference is
        // already cleared, view stays null.
        this.view = (OnboardingView) ((WeakReference) viewReference).get();
    }

    /**
     * Any event not listed, SHAKE included, gets the shake icon. Every branch uses the dark
     * variant unless the theme is exactly the light one.
     */
    public static int iconForFeature(InvocationEvent feature) {
        switch (feature) {
            case FLOATING_BUTTON:
                return ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight
                        ? R.drawable.ibg_bg_ic_onboarding_floating_btn
                        : R.drawable.ibg_bg_ic_onboarding_floating_btn_dark;
            case SCREENSHOT:
                return ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight
                        ? R.drawable.ibg_bg_ic_onboarding_screenshot
                        : R.drawable.ibg_bg_ic_onboarding_screenshot_dark;
            case TWO_FINGER_SWIPE_LEFT:
                return ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight
                        ? R.drawable.ibg_bg_ic_onboarding_swipe
                        : R.drawable.ibg_bg_ic_onboarding_swipe_dark;
            default: // SHAKE
                return ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight
                        ? R.drawable.ibg_bg_ic_onboarding_shake
                        : R.drawable.ibg_bg_ic_onboarding_shake_dark;
        }
    }

    /**
     * A single configured event wins outright. Otherwise the priority is SHAKE, then SCREENSHOT,
     * then TWO_FINGER_SWIPE_LEFT, with FLOATING_BUTTON returned even when absent. For example,
     * [FLOATING_BUTTON, SCREENSHOT] yields SCREENSHOT, and an empty list yields FLOATING_BUTTON.
     */
    public static InvocationEvent pickPrimaryFeature(List<InvocationEvent> features) {
        if (features.size() == 1) {
            return features.get(0);
        }
        if (features.contains(InvocationEvent.SHAKE)) {
            return InvocationEvent.SHAKE;
        }
        if (features.contains(InvocationEvent.SCREENSHOT)) {
            return InvocationEvent.SCREENSHOT;
        }
        if (features.contains(InvocationEvent.TWO_FINGER_SWIPE_LEFT)) {
            return InvocationEvent.TWO_FINGER_SWIPE_LEFT;
        }

        return InvocationEvent.FLOATING_BUTTON;
    }

    public static List<InvocationEvent> getFeatures() {
        // Arrays.asList gives a fixed-size list backed by the settings array, so adding to it
        // throws. The empty fallback is a growable ArrayList.
        return InvocationSettings.getInstance().getInvocationEvents() != null
                ? Arrays.asList(InvocationSettings.getInstance().getInvocationEvents())
                : new ArrayList<>();
    }

}
