/*
 * Gathers what a loyalty card view reads from one response: a route-bearing config, level,
 * barcode, count of available rewards, offers block and stats list. The nested Config extends
 * RouteInfo, so it carries the route, route type, payment and extra data alongside the manage-card
 * texts.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyUserCard {
    @SerializedName("config")
    Config config;

    @SerializedName("level")
    LevelData levelData;

    @SerializedName("code")
    BarcodeData code;

    /**
     * Primitive int, so a missing rewards_available key reads as 0 rather than null.
     */
    @SerializedName("rewards_available")
    int rewards_available;

    @SerializedName("offers")
    Offers offers;

    @SerializedName("stats")
    List<RewardStatsData> statsData;

    public BarcodeData getCode() {
        return code;
    }

    public Config getConfig() {
        return config;
    }

    public LevelData getLevelData() {
        return levelData;
    }

    public Offers getOffers() {
        return offers;
    }

    public int getRewardsAvailable() {
        return rewards_available;
    }

    public List<RewardStatsData> getStatsData() {
        return statsData;
    }

    public static class Config extends RouteInfo {
        /**
         * Unannotated, so Gson maps it from the key manage_card_button, which matches the field
         * name.
         */
        String manage_card_button;

        public String getManageCardButton() {
            return manage_card_button;
        }

        /** Where the manage card button leads (LoyaltyCardFragment2). */
        @SerializedName("manage_card_button_link")
        String manageCardButtonLink;

        public String getManageCardButtonLink() {
            return manageCardButtonLink;
        }
    }

    /**
     * Holds the header, page id, fine print and action link strings for the offers block.
     */
    public static class Offers {
        @SerializedName("header")
        String header;

        @SerializedName("page_id")
        String page_id;

        @SerializedName("fine_print")
        String finePrintText;

        public String getFinePrintText() {
            return finePrintText;
        }

        public String getHeader() {
            return header;
        }

        public String getPageId() {
            return page_id;
        }

        /** Where a tap on the offers block leads (LoyaltyCardFragment2). */
        @SerializedName("action_link")
        String actionLink;

        public String getActionLink() {
            return actionLink;
        }
    }

}
