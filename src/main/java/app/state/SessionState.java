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

    /** The shared instance (app.background.UserSessionTask creates it on first use); clearUserData() drops it. */
    public static SessionState instance;

    public SessionState() {
    }

    /** The identified user's email (ib_user_email); "" forgets it. */
    public static void setUserIdentifier(String email) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_USER_EMAIL, email).apply();
        }
    }

    /** The identified user's name (ib_user_name); "" forgets it. */
    public static void setUserLabel(String name) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_USER_NAME, name).apply();
        }
    }

    /** Wipes the user data held in memory: the shared instance and the uuid kept without a context. */
    public static synchronized void clearUserData() {
        instance = null;
        fallbackUuid = null;
    }

    /** True once the app identified its user with an email. */
    public static boolean isIdentified() {
        return !getUserEmail().isEmpty();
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

    /** The e-mail the app identified its user with (Instabug.identifyUser); "" when none. */
    public static String getIdentifiedEmail() {
        return getUserEmail();
    }

    /** The identified user's email (same as getUserEmail()). */
    public static String getEmail() {
        return getUserEmail();
    }

    /**
     * The uuid migration (old uuid -> md5 uuid, app.chat.sync.Callback task 5) is due when an
     * earlier request is still pending (Ag.a_2 flag) or an old uuid exists that was not sent yet.
     */
    public static boolean isUuidMigrationNeeded() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return false;
        }
        String oldUuid = prefs.getString("ib_uuid", null);
        return prefs.getBoolean("ib_md5_uuid_migrated", false)
                || (oldUuid != null && !oldUuid.equals(prefs.getString("ib_migration_old_uuid", null)));
    }

    /** Keeps the pair of uuids the migration request is sent for. */
    public static void storeUuids(String oldUuid, String newUuid) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("ib_migration_old_uuid", oldUuid).putString("ib_migration_new_uuid", newUuid).apply();
        }
    }

    /** No migration is due: the pending flag is cleared. */
    public static void resetUuidMigration() {
        Ag.a_2.I(false);
    }
}
