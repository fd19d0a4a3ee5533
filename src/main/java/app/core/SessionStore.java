/*
 * Static store of session data in the SharedPreferences assigned to prefs, which must be set
 * before any method runs. Flags such as logged and new_user are plain booleans. User,
 * configuration and auth objects are kept as Gson JSON strings under fixed keys and parsed again
 * on each read. Every write uses apply, so later reads see the new value at once while the disk
 * write happens in the background.
 */
package app.core;

import android.content.SharedPreferences;

import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.AuthenticationData;
import com.torlarel.app.model.CheckAuthenticationData;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.SettingsData;
import com.torlarel.app.model.SubscriptionData;
import com.torlarel.app.model.TokenData;
import com.torlarel.app.model.User;
import com.torlarel.app.model.UserData;

import com.google.gson.Gson;

import java.util.Calendar;

public final class SessionStore {
    public static SharedPreferences prefs;

    /**
     * Removes every key, so afterwards isGuest and isNewUser both return true and the JSON getters
     * see no data.
     */
    public static void clearAll() {
        prefs.edit().clear().apply();
    }

    public static AppVersion.AppConfig getAppConfig() {

        // A missing key yields an empty string, which Gson parses to null, so callers get null
        // until a config is stored; getAppVersion and getLoyaltyConfig behave the same.
        String json = prefs.getString("APPCONFIG", "");

        Gson helper = new Gson();
        AppVersion.AppConfig config = (AppVersion.AppConfig) helper.fromJson(json, AppVersion.AppConfig.class);

        return config;
    }

    public static CheckAuthenticationData getAuthData() {
        String json = prefs.getString("AUTH_DATA", "");
        // Unlike getAppConfig, missing data gives a new CheckAuthenticationData rather than null;
        // saveAuthDataJson writes this key.
        if (json != null && !json.isEmpty()) {
            Gson helper = new Gson();
            return (CheckAuthenticationData)helper.fromJson(json, CheckAuthenticationData.class);
        } else {
            return new CheckAuthenticationData();
        }
    }
    public static AppVersion getAppVersion() {

        String json = prefs.getString("appversiondata", "");

        Gson helper = new Gson();
        return (AppVersion)helper.fromJson(json, AppVersion.class);
    }

    /** A guest has not signed in: no "logged" flag is stored (saveAuthentication sets it). */
    public static boolean isGuest() {
        // Also true after saveTokenData stores a locked-out token, since that writes logged as
        // false.
        return !prefs.getBoolean("logged", false);
    }

    public static Boolean isLoyaltyLogged() {
        return prefs.getBoolean("loyalty_logged", false);
    }

    public static User getUser() {
        String json = prefs.getString("json_user_id", null);
        // With no stored user, returns a placeholder built with id 0, blank strings and all three
        // settings true; the placeholder is not saved.
        if (json == null) {
            SettingsData settings = new SettingsData(true, true, true);
            UserData userData = new UserData(0, "", "", "", "", "", "", "", "", "", "", false, 0, 0, 0, 0, 0, settings);


            return new User(userData);
        } else {
            Gson helper = new Gson();
            return (User)helper.fromJson(json, User.class);
        }
    }
    public static LoyaltyConfig getLoyaltyConfig() {

        String json = prefs.getString("json_loyalty_config_id", "");

        Gson helper = new Gson();
        return (LoyaltyConfig)helper.fromJson(json, LoyaltyConfig.class);
    }

    public static Boolean isNewUser() {
        // Defaults to true, so a device with nothing stored counts as new.
        return prefs.getBoolean("new_user", true);
    }

    public static void saveAuthentication(AuthenticationData data) {
        Calendar.getInstance();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("logged", true);
        editor.putBoolean("new_user", false);
        editor.putString("userid", data.getUserId());
        editor.putString("auth_token", data.getToken());
        editor.putLong("auth_expiration", data.getExpiration());
        editor.apply();
    }

    public static void saveTokenData(TokenData data) {
        SharedPreferences.Editor editor = prefs.edit();
        // A locked-out token flips both flags, logged to false and new_user to true, so isGuest
        // and isNewUser then return true; otherwise logged is true and new_user false.
        editor.putBoolean("logged", !data.isLockedOut());
        editor.putBoolean("new_user", data.isLockedOut());
        editor.putString("auth_token", data.getToken());
        // getSessionToken reads this key back.
        editor.putString("refresh_auth_token", data.getRefreshToken());
        editor.putString("user_display", data.getUserDisplay());
        editor.putString("delete_account_route", data.getQuitSignupActionRoute());
        editor.putBoolean("force_loyalty_login", data.getForceFoyaltyLogin());
        editor.apply();
    }

    public static void saveCheckAuthData(CheckAuthenticationData data) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("logged", true);
        editor.putBoolean("new_user", false);
        editor.putString("userid", data.getUserId());
        editor.putString("auth_token", data.getAuthToken());
        editor.apply();
    }

    public static void saveNewUserAuth(CheckAuthenticationData data) {
        SharedPreferences.Editor editor = prefs.edit();
        // Same keys as saveCheckAuthData, except that new_user is set to true and the user id
        // passes through String.valueOf.
        editor.putBoolean("logged", true);
        editor.putBoolean("new_user", true);
        editor.putString("userid", String.valueOf(data.getUserId()));
        editor.putString("auth_token", data.getAuthToken());
        editor.apply();
    }

    public static void saveAuthDataJson(CheckAuthenticationData data) {
        Gson helper = new Gson();
        // The JSON written here is what getAuthData parses.
        String json = helper.toJson((Object)data);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AUTH_DATA", json);
        editor.apply();
    }

    public static void setEmptyFavorites(boolean flag) {
        prefs.edit().putBoolean("EMPTY_FAV", flag).apply();
    }

    public static void saveSubscription(SubscriptionData data) {
        Gson helper = new Gson();
        String json = helper.toJson(data);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("json_carwash_id", json);
        editor.apply();
    }

    public static void saveUser(User user) {
        Gson helper = new Gson();
        // Replaces any stored user JSON, so getUser stops returning the placeholder.
        String json = helper.toJson(user);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("json_user_id", json);
        editor.apply();
    }

    /**
     * The session's refresh token (login type 4), as saveTokenData stored it.
     */
    public static String getSessionToken() {
        // Null when saveTokenData has never run or clearAll has removed the key.
        return prefs.getString("refresh_auth_token", null);
    }

    public static void setLoyaltyLogged(boolean flag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("loyalty_logged", flag);
        editor.apply();
    }
}
