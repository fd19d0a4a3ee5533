/*
 * Lazily creates one process-wide holder of the announcements preferences file and a single editor
 * for it. init must run before getInstance, which returns null until then.
 */
package app.announcementprefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The announcements' preferences (file instabug_announcements); null until initialised. */
public final class AnnouncementPreferences {
    private static AnnouncementPreferences instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private AnnouncementPreferences(Context context) {
        this.preferences = context.getSharedPreferences("instabug_announcements", Context.MODE_PRIVATE);
        // The editor is created once here and shared by everyone using the instance.
        this.editor = preferences.edit();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's context; later init calls
            // change nothing.
            instance = new AnnouncementPreferences(context.getApplicationContext());
        }
    }

    public static synchronized AnnouncementPreferences getInstance() {
        return instance;
    }
}
