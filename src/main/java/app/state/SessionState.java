package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

import java.util.UUID;

/**
 * The identified user of the SDK, kept in the "instabug" preferences where Instabug.identifyUser
 * writes the name and email. The uuid is made once and kept there too. Without an application
 * context the name and email are empty and the uuid is not kept.
 */
public final class SessionState {
    static final String PREFS = "instabug";
    static final String KEY_USER_NAME = "ib_user_name";
    static final String KEY_USER_EMAIL = "ib_user_email";
    static final String KEY_USER_UUID = "ib_user_uuid";

    private static volatile String fallbackUuid;

    private SessionState() {
    }

    private static SharedPreferences prefs() {
        Context context = AppContextProvider.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized String getUuid() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            if (fallbackUuid == null) {
                fallbackUuid = UUID.randomUUID().toString();
            }
            return fallbackUuid;
        }
        String uuid = prefs.getString(KEY_USER_UUID, null);
        if (uuid == null) {
            uuid = fallbackUuid != null ? fallbackUuid : UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getUserId() {
        return getUuid();
    }

    public static String getUserName() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(KEY_USER_NAME, "");
    }

    public static String getUserEmail() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(KEY_USER_EMAIL, "");
    }
}
