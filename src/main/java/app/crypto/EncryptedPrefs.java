/*
 * Opens the "IB_Encryption" preferences once, when the class is first loaded, through the
 * application held by ApplicationHolder.instance.
 */
package app.crypto;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.core2.ApplicationHolder;

/**
 * The "IB_Encryption" shared preferences and their editor.
 * <p>
 * Both stay null when no application is available.
 */
public abstract class EncryptedPrefs {

    public static final SharedPreferences prefs;

    public static final SharedPreferences.Editor prefsEditor;

    static {
        SharedPreferences preferences = null;
        SharedPreferences.Editor editor = null;
        ApplicationHolder holder = ApplicationHolder.instance;
        if (holder != null) {
            Context context = (Application) holder.application;
            if (context != null) {
                preferences = context.getSharedPreferences(
                        "IB_Encryption",
                        Context.MODE_PRIVATE
                );
                // Only one editor is made and shared, so writes through prefsEditor from different
                // callers share its pending changes until they are applied or committed.
                editor = preferences.edit();
            }
        }
        prefs = preferences;
        prefsEditor = editor;
    }
}
