/*
 * Reports the surveys_usage_exceeded flag from shared preferences, answering false when the
 * preferences object is null or the key was never written.
 */
package app.feed.discounts;

import android.content.SharedPreferences;

import app.prefs.PreferencesHolder;

public final class SurveyUsageChecker implements IntEncoding {
    public static final SurveyUsageChecker INSTANCE = new SurveyUsageChecker();

    public final boolean isSurveyUsageExceeded() {
        SharedPreferences prefs = (SharedPreferences) PreferencesHolder.preferences.getValue();
        return prefs != null ? prefs.getBoolean("surveys_usage_exceeded", false) : false;
    }

}
