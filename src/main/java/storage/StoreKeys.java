package storage;

/**
 * Preference keys for the app's data store; changing a name makes earlier saved data unreachable.
 */
public abstract class StoreKeys {
    public static final s2.e_2 APP_VERSION = new s2.e_2("appversiondata");
    public static final s2.e_2 LOYALTY_USER_DATA = new s2.e_2("loyaltyUserData");
    public static final s2.e_2 LOYALTY_CONFIG = new s2.e_2("loyaltyConfig");
    public static final s2.e_2 IN_APP_REVIEW = new s2.e_2("in_app_review");
    public static final s2.e_2 REDEEM_COUNTER = new s2.e_2("redeem_counter");
    public static final s2.e_2 PAGE_CONFIG_HASH = new s2.e_2("page_config_hash");

    static {
        // This key is created here but is not kept in any field.
        new s2.e_2("page_config_hash_reset_counter");
    }
}
