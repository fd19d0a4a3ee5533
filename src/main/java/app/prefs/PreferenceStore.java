/*
 * Lazily created, process-wide stores wrapping two SharedPreferences files, one for announcements
 * and one for surveys, each paired with one editor opened at creation. Either getter builds its
 * store only once AppContextProvider has a context, returning null until then so that a later call
 * can retry. getLong and getString read through the store and fall back to the given default when
 * it has no preferences.
 */
package app.prefs;

import app.wrapper.AppContextProvider;

import app.providers.PrefsFactory;


import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

    public static PreferenceStore announcementStore;

    public static PreferenceStore surveyStore;

    public SharedPreferences prefs;
    /**
     * Opened once with the store and shared by all its users; it stays null when prefs is null.
     */
    public SharedPreferences.Editor editor;

    public static PreferenceStore getAnnouncementStore() {
        if (announcementStore == null
                && AppContextProvider.getContext() != null) {
            final Context context =
                    AppContextProvider.getContext();
            final PreferenceStore preferenceStore =
                    new PreferenceStore();
            final SharedPreferences sharedPrefs =
                    PrefsFactory.getPreferences(context, "instabug_announcements");
            preferenceStore.prefs = sharedPrefs;

            // A null file from PrefsFactory still yields a cached store, so later calls return
            // that store rather than retrying, and its getters then return defaults.
            if (sharedPrefs != null) {
                preferenceStore.editor = sharedPrefs.edit();
            }

            announcementStore = preferenceStore;
        }

        return announcementStore;
    }

    public static PreferenceStore getSurveyStore() {
        if (surveyStore == null) {
            final Context context =
                    AppContextProvider.getContext();

            if (context != null) {
                final PreferenceStore store =
                        new PreferenceStore();
                final SharedPreferences sharedPrefs =
                        PrefsFactory.getPreferences(context, "instabug_survey");
                store.prefs = sharedPrefs;

                if (sharedPrefs != null) {
                    store.editor = sharedPrefs.edit();
                }

                surveyStore = store;
            }
        }

        return surveyStore;
    }

    /** The stored long under key, or defValue when absent or when the store has no file. */
    public long getLong(String key, long defValue) {
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }

    /** The stored string under key, or defValue when absent or when the store has no file. */
    public String getString(String key, String defValue) {
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }
}
