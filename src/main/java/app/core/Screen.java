/*
 * Lists the app's screens, each carrying an int id: 100 to 130 for regular screens, 200 for SKIP
 * and 500 for DEBUG. AppRoutes.screenForRoute maps route strings onto these constants.
 */
package app.core;

public enum Screen {
    HOME_DISCOUNT(100),
    SUPPORT(103),
    POINT_REWARD(104),
    STORE_DIRECTORY(105),

    INBOX(106),
    SHARE(107),
    MENU(108),
    CAR_WASH(109),
    GAME(110),
    SETTING(112),
    USER_LOYALTY_CARD(113),
    LOYALTY_REDEEM(114),
    LOYALTY_MANAGE(115),
    LOYALTY_MANAGE_EDIT_ACCOUNT(116),
    LOYALTY_TIERS(117),
    STORE_MODAL(118),
    APP_LOGIN(119),
    STORE_FILTERS(120),
    CONDENSED_LOYALTY_CARD(121),
    GAME_LEADERBOARD(122),
    ORDER_ITEM(123),
    ORDER_BASKET(124),
    ORDER_SEARCH(125),
    ORDER_ADD_TO_CART(126),
    ORDER_RECEIPT(127),
    MANAGE_CAR_WASH(128),
    CONTACTS(129),
    CLIPS(130),

    SKIP(200),

    DEBUG(500);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Holds the single empty ScreenCompanion instance.
     */
    public static final ScreenCompanion Companion = new ScreenCompanion();

    /**
     * This field is not final. Each enum constant is one shared instance, so setId changes that
     * constant's id everywhere in the app.
     */
    private int id;

    Screen(int id) {
        this.id = id;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
