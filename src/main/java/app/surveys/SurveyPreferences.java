package app.surveys;

import app.prefs.PreferenceStore;

/**
 * The surveys' settings: a singleton over the survey preference store, made once an app
 * context exists (null before).
 */
public final class SurveyPreferences {
    private static SurveyPreferences instance;

    public final PreferenceStore store;

    private SurveyPreferences(PreferenceStore store) {
        this.store = store;
    }

    public static synchronized SurveyPreferences getInstance() {
        if (instance == null) {
            PreferenceStore store = PreferenceStore.getSurveyStore();
            if (store == null) {
                return null;
            }
            instance = new SurveyPreferences(store);
        }
        return instance;
    }
}
