package app.prefs;

import app.wrapper.AppContextProvider;

import app.providers.PrefsFactory;

import preferences.SharedPrefsWrapper;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

    public static PreferenceStore announcementStore;

    public static PreferenceStore surveyStore;

    public SharedPrefsWrapper prefs;
    public SharedPreferences.Editor editor;

    /**
     * Created once, and only while an app context is available; until then this returns null.
     */
    public static PreferenceStore getAnnouncementStore() {
        if (announcementStore == null
                && AppContextProvider.getContext() != null) {
            final Context context =
                    AppContextProvider.getContext();
            final PreferenceStore preferenceStore =
                    new PreferenceStore();
            final SharedPrefsWrapper sharedPrefs =
                    PrefsFactory.create(context, "instabug_announcements");
            preferenceStore.prefs = sharedPrefs;

            // editor stays null when the factory returns no prefs, so callers must check it before
            // using it.
            if (sharedPrefs != null) {
                preferenceStore.editor = sharedPrefs.edit();
            }

            announcementStore = preferenceStore;
        }

        return announcementStore;
    }

    /**
     * Like getAnnouncementStore but backed by the instabug_survey file; it returns null until a
     * context exists.
     */
    public static PreferenceStore getSurveyStore() {
        if (surveyStore == null) {
            final Context context =
                    AppContextProvider.getContext();

            if (context != null) {
                final PreferenceStore store =
                        new PreferenceStore();
                final SharedPrefsWrapper sharedPrefs =
                        PrefsFactory.create(context, "instabug_survey");
                store.prefs = sharedPrefs;

                if (sharedPrefs != null) {
                    store.editor = sharedPrefs.edit();
                }

                surveyStore = store;
            }
        }

        return surveyStore;
    }
}
