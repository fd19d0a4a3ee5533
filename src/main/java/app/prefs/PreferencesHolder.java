package app.prefs;

import instabug.util.SafeLazy;

/**
 * The surveys' "instabug_survey" preferences, opened on first access (the lazy survey2.PreferencesHolder
 * holds; null without an app context).
 */
public final class PreferencesHolder {
    private PreferencesHolder() {
    }

    public static final SafeLazy preferences = survey2.PreferencesHolder.surveyDatabase;
}
