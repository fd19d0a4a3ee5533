/*
 * Names under which the storage classes keep values in the shared preferences store; these strings
 * are what gets persisted, so changing one leaves data saved under the old name unread.
 */
package storage;

public abstract class StoreKeys {
    public static final androidx.datastore.preferences.core.Preferences.Key APP_VERSION = new androidx.datastore.preferences.core.Preferences.Key("appversiondata");
    public static final androidx.datastore.preferences.core.Preferences.Key LOYALTY_USER_DATA = new androidx.datastore.preferences.core.Preferences.Key("loyaltyUserData");
    public static final androidx.datastore.preferences.core.Preferences.Key LOYALTY_CONFIG = new androidx.datastore.preferences.core.Preferences.Key("loyaltyConfig");
    /**
     * Holds a Long timestamp, written boxed by WriteInAppReviewCoroutine.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key IN_APP_REVIEW = new androidx.datastore.preferences.core.Preferences.Key("in_app_review");
    public static final androidx.datastore.preferences.core.Preferences.Key REDEEM_COUNTER = new androidx.datastore.preferences.core.Preferences.Key("redeem_counter");
    /**
     * Holds the hash string from WriteHashCoroutine, stored without JSON.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key PAGE_CONFIG_HASH = new androidx.datastore.preferences.core.Preferences.Key("page_config_hash");

    static {
        new androidx.datastore.preferences.core.Preferences.Key("page_config_hash_reset_counter");
    }
}
