package Hg;

import android.content.SharedPreferences;

import java.util.UUID;

import settings.PrefsHolder;

/**
 * The SDK's user identity, in the SDK settings: j() is the user's uuid (the md5
 * uuid, made and stored on first use), a() ends the uuid migration by dropping the old uuid.
 */
public final class UserIdentity {
    public static final String UUID_KEY = "ib_md5_uuid";
    public static final String OLD_UUID_KEY = "ib_uuid";

    private UserIdentity() {
    }

    public static synchronized String j() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return null;
        }
        String uuid = prefs.getString(UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(UUID_KEY, uuid).apply();
        }
        return uuid;
    }

    public static void a() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(OLD_UUID_KEY).apply();
        }
    }

    private static SharedPreferences prefs() {
        PrefsHolder holder = PrefsHolder.getInstance();
        return holder == null ? null : (SharedPreferences) holder.preferences;
    }
}
