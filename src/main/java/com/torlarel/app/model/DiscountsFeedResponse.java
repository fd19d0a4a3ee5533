package com.torlarel.app.model;

import J8.h_2;

import K8.b_2;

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

/**
 * Page feed response. The animation and footer fields have no annotation, unlike the others.
 */
public class DiscountsFeedResponse extends BaseResponse {
    @b_2("items")
    public List<FeedItem> feedItems;

    @b_2("loyalty_config")
    public LoyaltyConfig loyaltyConfig;

    @b_2("title")
    public String title;

    @b_2("settings")
    public Settings settings;

    @b_2("navigation")
    public List<Navigation> navigation;

    @b_2("store")
    public StoreData store;

    @b_2("preview")
    public Preview preview;

    @b_2("layout")
    public Layout layout;

    /**
     * No key annotation here, unlike the other fields.
     */
    public Animation animation;

    public Footer footer;

    public static class CarouselInfo {
        @b_2("carousel_title")
        public String carouselTitle;

        @b_2("carousel_link_copy")
        public String carouselLinkCopy;

        @b_2("carousel_page_id")
        public String carouselPageId;

        @b_2("carousel_function")
        public String carouselFunction;

        @b_2("type")
        public String type;

        @b_2("columns")
        public Integer columns;
    }

    public static class Settings {
        @b_2("refresh_interval_seconds")
        public Long refreshIntervalSeconds;

        @b_2("ordering_location")
        public String orderingLocation;

        @b_2("background")
        public Background background;

        @b_2("floating_button")
        public PageFloatingButton floatingButton;

        @b_2("redirect_to_page")
        public boolean redirectToPage;

        @b_2("app_data_hash")
        public String appDataHash;

        /**
         * Initialised to true, unlike every other flag in this class, so an unset value counts as
         * authenticated.
         */
        @b_2("loyalty_authenticated")
        public boolean loyaltyAuthenticated = true;

        @b_2("location_disabled")
        public boolean locationDisabled;

        @b_2("require_loyalty")
        public boolean requireLoyalty = false;
        @b_2("require_login")
        public boolean requireLogin = false;
        @b_2("prompt_for_rating")
        public boolean promptForRating = false;
    }

    public static class Preview {
        @b_2("specials")
        public List<SpecialPreviewData> specials;
        @b_2("type")
        public String type;
        @b_2("age_gate")
        public boolean ageGate;

        @b_2("age_gate_url")
        public String ageGateUrl;
    }

    public static class Animation {
        public String file;

        public String url;
    }

    public static class Layout {
        @b_2("header_text")
        public String headerText;

        @b_2("remove_back_button")
        public boolean removeBackButton;

        @b_2("disable_pull_to_refresh")
        public boolean disablePullRefresh;

        @b_2("loyalty")
        public boolean loyalty;

        @b_2("address_bar")
        public boolean address_bar;
    }

    /**
     * One feed entry. type names the kind of item, and usually just one of the payload fields
     * below is filled.
     */
    public static class FeedItem {

        public FeedItem(String type) {
            this.type = type;
        }

        /**
         * Equality compares the output of h_2.h for both objects, so two separately built items
         * with the same content are equal.
         */
        @Override
        public boolean equals(Object obj) {
            h_2 jsonHelper = new h_2();
            return jsonHelper.h(obj).equals(jsonHelper.h(this));
        }

        @b_2("type")
        public String type;
        @b_2("id")
        public String id;
        @b_2("discount")
        public DiscountData discountData;
        @b_2("special")
        public SpecialContentData special;

        @b_2("store_details")
        public StoreDetails storeDetails;

        @b_2("tab_container")
        public TabContainer tabContainer;

        @b_2("webview")
        public WebViewData webview;

        @b_2("single_item")
        public SingleItemData singleItem;

        @b_2("simple_content")
        public SimpleContentData simpleContentData;

        @b_2("button")
        public ButtonData buttonData;

        @b_2("element")
        public Element element;

        @b_2("search")
        public SearchData search;

        @b_2("row")
        public Row row;

        @b_2("row_color")
        public String row_color;

        @b_2("club")
        public CardData clubData;

        @b_2("separator")
        public Separator separator;

        public String divider;

        @b_2("fuel_rewards")
        public FuelRewardsData fuelRewardsData;

        @b_2("carouselInfo")
        public CarouselInfo carouselInfo;

        /**
         * Items can nest here, so a carousel's entries are FeedItems themselves.
         */
        @b_2("carouselItems")
        public List<FeedItem> carouselItems;

        @b_2("simple_barcode")
        public SimpleBarcode simpleBarcode;

        @b_2("status_action_card")
        public StatusActionCardData statusActionCardData;

        @b_2("compact_link")
        public CompactLink compactLink;

        @b_2("scratch_card")
        public ScratchCard scratchCard;

        @b_2("game_stats")
        public GameStats gameStats;

        public VideoData video;
        public Prices prices;
        public Footer footer;
    }

    public static class Row {
        @b_2("id")
        public String id;
        /**
         * Columns is a String here but an Integer in CarouselInfo, so callers must parse it.
         */
        @b_2("columns")
        public String columns;
        @b_2("full_bleed")
        public Boolean fullBleed;
        @b_2("full_bleed_bottom_padding")
        public Boolean fullBleedBottomPadding;
        @b_2("full_bleed_top_padding")
        public Boolean fullBleedTopPadding;
    }
}
