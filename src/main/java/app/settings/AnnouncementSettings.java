package app.settings;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;

/**
 * The announcements' stored settings (prefs "instabug_announcements": last fetch time, last
 * locale, resolved country): its store and that store's editor. Null until an app context exists.
 */
public final class AnnouncementSettings {
    private static AnnouncementSettings instance;

    public final PreferenceStore preferences;
    public final SharedPreferences.Editor editor;

    private AnnouncementSettings(PreferenceStore preferences) {
        this.preferences = preferences;
        this.editor = preferences.editor;
    }

    public static synchronized AnnouncementSettings getInstance() {
        if (instance == null) {
            PreferenceStore store = PreferenceStore.getAnnouncementStore();
            if (store != null) {
                instance = new AnnouncementSettings(store);
            }
        }
        return instance;
    }
}
