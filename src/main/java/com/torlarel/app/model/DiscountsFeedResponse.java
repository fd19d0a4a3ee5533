/*
 * Describes one feed page decoded from JSON. The page holds an ordered list of FeedItem entries
 * plus page-level data: loyalty config, title, settings, navigation, store, preview, layout,
 * animation and footer. Each FeedItem names its kind in type and carries that kind's content in
 * one of many optional payload fields. Carousels nest further FeedItems. FeedItem equality and
 * hashing both work on the item's Gson JSON text, so they follow its whole content.
 */
package com.torlarel.app.model;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.torlarel.app.feed.model.CompactLink;
import com.torlarel.app.feed.model.Footer;
import com.torlarel.app.feed.model.GameStats;
import com.torlarel.app.feed.model.Prices;
import com.torlarel.app.feed.model.ScratchCard;
import com.torlarel.app.feed.model.SearchData;
import com.torlarel.app.feed.model.SimpleBarcode;
import com.torlarel.app.feed.model.SimpleContentData;
import com.torlarel.app.feed.model.SingleItemData;
import com.torlarel.app.feed.model.StatusActionCardData;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.feed.model.TabContainer;
import com.torlarel.app.feed.model.VideoData;
import com.torlarel.app.feed.model.WebViewData;

import java.util.List;

public class DiscountsFeedResponse extends BaseResponse {
    @SerializedName("items")
    public List<FeedItem> feedItems;

    @SerializedName("loyalty_config")
    public LoyaltyConfig loyaltyConfig;

    @SerializedName("title")
    public String title;

    @SerializedName("settings")
    public Settings settings;

    @SerializedName("navigation")
    public List<Navigation> navigation;

    @SerializedName("store")
    public StoreData store;

    @SerializedName("preview")
    public Preview preview;

    @SerializedName("layout")
    public Layout layout;

    public Animation animation;

    public Footer footer;

    /**
     * Header for a carousel row: a title, link copy with a target page id or function, and a
     * column count. The count is boxed, so an absent key leaves it null rather than 0.
     */
    public static class CarouselInfo {
        @SerializedName("carousel_title")
        public String carouselTitle;

        @SerializedName("carousel_link_copy")
        public String carouselLinkCopy;

        @SerializedName("carousel_page_id")
        public String carouselPageId;

        @SerializedName("carousel_function")
        public String carouselFunction;

        @SerializedName("type")
        public String type;

        @SerializedName("columns")
        public Integer columns;
    }

    /**
     * Page behavior switches. Most booleans fall back to false when the key is absent.
     * loyaltyAuthenticated starts true, so it reads true unless the JSON sends false.
     * refreshIntervalSeconds is boxed and null when absent.
     */
    public static class Settings {
        @SerializedName("refresh_interval_seconds")
        public Long refreshIntervalSeconds;

        @SerializedName("ordering_location")
        public String orderingLocation;

        @SerializedName("background")
        public Background background;

        @SerializedName("floating_button")
        public PageFloatingButton floatingButton;

        @SerializedName("redirect_to_page")
        public boolean redirectToPage;

        @SerializedName("app_data_hash")
        public String appDataHash;

        @SerializedName("loyalty_authenticated")
        public boolean loyaltyAuthenticated = true;

        @SerializedName("location_disabled")
        public boolean locationDisabled;

        @SerializedName("require_loyalty")
        public boolean requireLoyalty = false;
        @SerializedName("require_login")
        public boolean requireLogin = false;
        @SerializedName("prompt_for_rating")
        public boolean promptForRating = false;
    }

    /**
     * ageGate is primitive, so a missing key means false. specials is null when absent.
     */
    public static class Preview {
        @SerializedName("specials")
        public List<SpecialPreviewData> specials;
        @SerializedName("type")
        public String type;
        @SerializedName("age_gate")
        public boolean ageGate;

        @SerializedName("age_gate_url")
        public String ageGateUrl;
    }

    public static class Animation {
        public String file;

        public String url;
    }

    /**
     * All switches are primitive booleans, so absent keys read false.
     */
    public static class Layout {
        @SerializedName("header_text")
        public String headerText;

        @SerializedName("remove_back_button")
        public boolean removeBackButton;

        @SerializedName("disable_pull_to_refresh")
        public boolean disablePullRefresh;

        @SerializedName("loyalty")
        public boolean loyalty;

        @SerializedName("address_bar")
        public boolean address_bar;
    }

    /**
     * One feed entry. type names its kind and the other fields hold content. Any field whose key
     * is absent stays null, so a reader must null-check the field that matches type. carouselItems
     * holds further FeedItems, which may be of any kind.
     */
    public static class FeedItem {

        /**
         * Sets only type; every payload field stays null until assigned.
         */
        public FeedItem(String type) {
            this.type = type;
        }

        /**
         * Equality compares the output of Gson.toJson for both objects, so two separately built items
         * with the same content are equal.
         */
        @Override
        public boolean equals(Object obj) {
            // A fresh Gson serializes both objects on each call, so the cost grows with the whole
            // item tree, including nested carouselItems. A null obj serializes to the text null
            // and never matches this item's JSON object.
            Gson jsonHelper = new Gson();
            return jsonHelper.toJson(obj).equals(jsonHelper.toJson(this));
        }

        @Override
        public int hashCode() {
            // Hashes the same JSON text that equals compares, which keeps the two consistent.
            // Every field is public and mutable, so changing one after the item is stored in a
            // HashSet or used as a HashMap key changes its hash, and the entry can no longer be
            // found.
            return new Gson().toJson(this).hashCode();
        }

        @SerializedName("type")
        public String type;
        @SerializedName("id")
        public String id;
        @SerializedName("discount")
        public DiscountData discountData;
        @SerializedName("special")
        public SpecialContentData special;

        @SerializedName("store_details")
        public StoreDetails storeDetails;

        @SerializedName("tab_container")
        public TabContainer tabContainer;

        @SerializedName("webview")
        public WebViewData webview;

        @SerializedName("single_item")
        public SingleItemData singleItem;

        @SerializedName("simple_content")
        public SimpleContentData simpleContentData;

        @SerializedName("button")
        public ButtonData buttonData;

        @SerializedName("element")
        public Element element;

        @SerializedName("search")
        public SearchData search;

        @SerializedName("row")
        public Row row;

        @SerializedName("row_color")
        public String row_color;

        @SerializedName("club")
        public CardData clubData;

        @SerializedName("separator")
        public Separator separator;

        public String divider;

        @SerializedName("fuel_rewards")
        public FuelRewardsData fuelRewardsData;

        @SerializedName("carouselInfo")
        public CarouselInfo carouselInfo;

        @SerializedName("carouselItems")
        public List<FeedItem> carouselItems;

        @SerializedName("simple_barcode")
        public SimpleBarcode simpleBarcode;

        @SerializedName("status_action_card")
        public StatusActionCardData statusActionCardData;

        @SerializedName("compact_link")
        public CompactLink compactLink;

        @SerializedName("scratch_card")
        public ScratchCard scratchCard;

        @SerializedName("game_stats")
        public GameStats gameStats;

        public VideoData video;
        public Prices prices;
        public Footer footer;
    }

    /**
     * columns arrives as a string. The full-bleed flags are boxed, so each is null rather than
     * false when its key is absent.
     */
    public static class Row {
        @SerializedName("id")
        public String id;
        @SerializedName("columns")
        public String columns;
        @SerializedName("full_bleed")
        public Boolean fullBleed;
        @SerializedName("full_bleed_bottom_padding")
        public Boolean fullBleedBottomPadding;
        @SerializedName("full_bleed_top_padding")
        public Boolean fullBleedTopPadding;
    }
}
