/*
 * Reads and writes the user's entered e-mail in the SDK's private preferences file, which is
 * reached through the application context.
 */
package userprefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/** The user's entered name and e-mail, kept in the SDK's preferences. */
public final class UserPrefs {
    private UserPrefs() {
    }

    private static SharedPreferences prefs() {
        Context context = AppContextProvider.getContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    public static String getEnteredEmail() {
        SharedPreferences prefs = prefs();
        // With no context there is no store, so reading gives the empty string, the same result as
        // an e-mail that was never saved.
        return prefs == null ? "" : prefs.getString("entered_email", "");
    }

    public static void setEnteredEmail(String email) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // With no context the value is dropped.
            prefs.edit().putString("entered_email", email).apply();
        }
    }
}
