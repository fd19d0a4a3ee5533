/*
 * Holds app-wide mutable state as public static fields: theme colors as hex strings, header and
 * message texts, header data, the current store, a pending route and a fixed list of sensitive
 * field names. Any code can read or overwrite these fields, so they act as shared globals with no
 * locking. screenForRoute turns a route string into a Screen constant by exact, case-sensitive
 * comparison and returns null when nothing matches. The static block runs once at class load; it
 * checks the default primary color and builds the field-name list.
 */
package app.core;

import android.graphics.Color;

import com.torlarel.app.model.HeaderBaseData;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.model.StoreUserData;

import java.util.List;

/**
 * Abstract and holding only static members, so it is used through the class name and is not
 * instantiated directly.
 */
public abstract class AppRoutes {

    /**
     * Colors are "#RRGGBB" hex strings in the form android.graphics.Color.parseColor accepts; a
     * string it cannot parse makes that call throw IllegalArgumentException.
     */
    public static String primaryColor = "#1382C5";
    public static String secondaryColor = "#1382C5";
    // Screen background color of the phone login screen; same default as the two colors above.
    public static String backgroundColor = "#1382C5";
    /**
     * These text fields start as empty strings rather than null, so callers can read them without
     * null checks before they are assigned.
     */
    public static String headerTitle = "";
    public static String headerSubtitle = "";
    public static String footerText = "";
    public static String welcomeMessage = "";
    public static String errorMessage = "";
    public static String successMessage = "";
    public static String buttonLabel = "";
    public static String hintText = "";

    /**
     * Unlike the other fields, this one starts null, so readers must check for null before using
     * it.
     */
    public static HeaderBaseData headerData = null;

    /**
     * Starts as a non-null default store built from -1, empty strings, "0" values and an all-empty
     * location, so code that reads it at startup gets an object rather than null.
     */
    public static StoreData currentStore = new StoreData(-1, "", "", "0", "0",
            new LocationData("", "", "", "", "", "", "", ""),
            new StoreUserData(false), null);

    /**
     * Empty by default, and screenForRoute("") returns null because no route matches the empty
     * string.
     */
    public static String pendingRoute = "";

    public static final List<String> sensitiveFieldNames;

    static {
        // The parsed value is not kept; the call only checks the default color.
        Color.parseColor(primaryColor);
        // Built once here and held in a final field, so the reference cannot be replaced. Every
        // entry is lower-case, so an exact String.equals or List.contains test against this list
        // is case-sensitive.
        sensitiveFieldNames = kotlin.collections.CollectionsKt.listOf(new String[]{"account_number", "account_number_confirmation", "address", "address1", "address2",
                "anniversary", "birthdate", "birthday", "city", "cvv", "dateofbirth", "dob", "driverslicense",
                "firstname", "gender", "last_4_ssn", "license", "license_state", "middlename", "mobile",
                "mothersmaiden", "newpassword", "pass", "password", "password_confirmation", "phone", "pin",
                "pin_confirmation", "pin_number", "postalcode", "routing_number", "security_question",
                "security_question_answer", "security1_answer", "security1_id", "security2_answer", "security2_id",
                "state", "stateprovince", "street1", "street2", "temppassword", "title", "zip", "zip_code", "zipcode"});
    }

    /**
     * Each check is an exact, case-sensitive comparison, and the first match in the chain decides
     * the result. Every route string is distinct, so reordering the checks changes no result. Some
     * route names differ from their constants: "store_info" gives STORE_MODAL, "basket" gives
     * ORDER_BASKET and "liquid_barcodes_manage_car_wash" gives MANAGE_CAR_WASH. Trace: "settings"
     * fails the first eight checks, matches the ninth and returns SETTING (id 112), while
     * "Settings" matches nothing and returns null. No string yields HOME_DISCOUNT.
     */
    public static final Screen screenForRoute(String route) {
        // The third argument, false, turns off case folding in StringsKt.equals, so "MENU" does
        // not match "menu".
        return (kotlin.text.StringsKt.equals(route, "store_nav", false) ? Screen.STORE_DIRECTORY :
                (kotlin.text.StringsKt.equals(route, "store_filters", false) ? Screen.STORE_FILTERS :
                        (kotlin.text.StringsKt.equals(route, "support", false) ? Screen.SUPPORT :
                                (kotlin.text.StringsKt.equals(route, "reward", false) ? Screen.POINT_REWARD :
                                        (kotlin.text.StringsKt.equals(route, "carwash", false) ? Screen.CAR_WASH :
                                                (kotlin.text.StringsKt.equals(route, "share", false) ? Screen.SHARE :
                                                        (route.equals("game") ? Screen.GAME :
                                                                (kotlin.text.StringsKt.equals(route, "menu", false) ? Screen.MENU :
                                                                        (kotlin.text.StringsKt.equals(route, "settings", false) ? Screen.SETTING :
                                                                                (kotlin.text.StringsKt.equals(route, "debug", false) ? Screen.DEBUG :
                                                                                        (kotlin.text.StringsKt.equals(route, "user_loyalty_card", false) ? Screen.USER_LOYALTY_CARD :
                                                                                                (kotlin.text.StringsKt.equals(route, "condensed_loyalty_card", false) ? Screen.CONDENSED_LOYALTY_CARD :
                                                                                                        (kotlin.text.StringsKt.equals(route, "loyalty_redeem", false) ? Screen.LOYALTY_REDEEM :
                                                                                                                (route.equals("loyalty_manage") ? Screen.LOYALTY_MANAGE :
                                                                                                                        (route.equals("skip") ? Screen.SKIP :
                                                                                                                                (kotlin.text.StringsKt.equals(route, "loyalty_manage_edit_account", false) ? Screen.LOYALTY_MANAGE_EDIT_ACCOUNT :
                                                                                                                                        (kotlin.text.StringsKt.equals(route, "loyalty_tiers", false) ? Screen.LOYALTY_TIERS :
                                                                                                                                                (kotlin.text.StringsKt.equals(route, "inbox", false) ? Screen.INBOX :
                                                                                                                                                        (kotlin.text.StringsKt.equals(route, "store_info", false) ? Screen.STORE_MODAL :
                                                                                                                                                                (kotlin.text.StringsKt.equals(route, "app_login", false) ? Screen.APP_LOGIN :
                                                                                                                                                                        (kotlin.text.StringsKt.equals(route, "game_leaderboard", false) ? Screen.GAME_LEADERBOARD :
                                                                                                                                                                                (kotlin.text.StringsKt.equals(route, "order_item", false) ? Screen.ORDER_ITEM :
                                                                                                                                                                                        (kotlin.text.StringsKt.equals(route, "basket", false) ? Screen.ORDER_BASKET :
                                                                                                                                                                                                (kotlin.text.StringsKt.equals(route, "search", false) ? Screen.ORDER_SEARCH :
                                                                                                                                                                                                        (kotlin.text.StringsKt.equals(route, "add_to_cart", false) ? Screen.ORDER_ADD_TO_CART :
                                                                                                                                                                                                                (kotlin.text.StringsKt.equals(route, "receipt", false) ? Screen.ORDER_RECEIPT :
                                                                                                                                                                                                                        (kotlin.text.StringsKt.equals(route, "liquid_barcodes_manage_car_wash", false) ? Screen.MANAGE_CAR_WASH :
                                                                                                                                                                                                                                (kotlin.text.StringsKt.equals(route, "contacts", false) ? Screen.CONTACTS :
                                                                                                                                                                                                                                        (kotlin.text.StringsKt.equals(route, "clips", false) ? Screen.CLIPS : null)))))))))))))))))))))))))))));
    }
}
