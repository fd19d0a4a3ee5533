package app.interactions;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import prefs.PrefDelegate;
import prefs.PreferenceKeyImpl;

/** The user interactions settings in the SDK's preferences: whether manual screenshots are on (the features answer's "manual_screenshot"). */
public final class UserInteractionsConfig implements UserInteractionsProvider {

    public static final KProperty[] properties = {
            new PropertyReference1Impl(UserInteractionsConfig.class, "manualScreenshot", "getManualScreenshot()Z", 0),
    };

    public final PrefDelegate manualScreenshotPref = new PreferenceKeyImpl("manual_screenshot", false);
}
