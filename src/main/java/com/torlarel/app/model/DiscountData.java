/*
 * Models one discount offer from JSON, extending RouteInfo, and adds logic on top of the raw
 * fields. The HTML headline and fine print are converted to plain text on read. Whether the offer
 * is redeemable by location is decided against the store held in AppRoutes.currentStore.
 * isRedeemableGeo tests the online-only and geo-exception flags first, and only when both are
 * false does isWithinGeo measure the distance. The nested Settings class carries per-discount
 * switches read straight from its public fields.
 */
package com.torlarel.app.model;

import app.core.AppRoutes;

import com.google.gson.annotations.SerializedName;

import android.location.Location;
import android.text.Html;


public class DiscountData extends RouteInfo {
    /**
     * Radius in miles inside which isWithinGeo counts the user as at the store; 0.085 mi is about
     * 137 m (0.085 × 1609.344).
     */
    private static final float DEFAULT_GEO = 0.085f;

    @SerializedName("id")
    String id;
    @SerializedName("code")
    BarcodeData barcodeData;

    @SerializedName("url")
    String url;

    @SerializedName("desc")
    String description;

    @SerializedName("headline")
    String headline;

    @SerializedName("image")
    String imageURL;
    @SerializedName("statistics")
    StatisticsData statisticsData;

    /**
     * Sent as an integer. isOnlineOnly treats only 1 as true, so 0, 2 or a missing key all mean
     * not online-only.
     */
    @SerializedName("online_only")
    int onlineOnly;

    @SerializedName("fine_print")
    String finePrintText;

    @SerializedName("geo_exception")
    boolean geoException;

    @SerializedName("user_saved")
    boolean userSaved;

    @SerializedName("created")
    String created;

    @SerializedName("comment_count")
    int commentCount;

    @SerializedName("settings")
    public Settings settings;

    @SerializedName("order_url")
    String orderUrl;

    @SerializedName("order_phone")
    String orderPhone;

    @SerializedName("animation")
    public DiscountsFeedResponse.Animation animation;

    @SerializedName("type")
    String type;

    boolean tutorialMock;
    public boolean redeemed = false;

    public String getId() {
        return id;
    }

    public BarcodeData getBarcodeData() {
        return barcodeData;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public StatisticsData getStatisticsData() {
        return statisticsData;
    }

    public void setStatisticsData(StatisticsData statisticsData) {
        this.statisticsData = statisticsData;
    }

    public boolean isOnlineOnly() {
        return onlineOnly == 1;
    }

    public String getFinePrintText() {
        // Null or empty input gives an empty string, never null. Otherwise Html.fromHtml parses
        // the markup and String.valueOf keeps only its text, so tags are dropped and entities such
        // as &amp; become &.
        return finePrintText != null && !finePrintText.isEmpty() ? String.valueOf(Html.fromHtml(finePrintText)) : "";
    }

    public boolean isTutorialMock() {
        return tutorialMock;
    }

    public boolean isGeoException() {
        return geoException;
    }

    public String getHeadline() {
        return headline != null && !headline.isEmpty() ? String.valueOf(Html.fromHtml(headline)) : "";
    }

    public String getBannerURL() {
        return imageURL;
    }

    public boolean isRedeemableGeo(float latitude, float longitude) {
        // Short-circuits, so the distance check, which reads the global current store, runs only
        // when the offer is neither online-only nor a geo exception.
        return isOnlineOnly() || isGeoException() || isWithinGeo(latitude, longitude);
    }

    public boolean isWithinGeo(float latitude, float longitude) {
        boolean result = false;
        float currentStoreLatitude;
        float currentStoreLongitude;
        // Any failure while reading the store coordinates ends the check with false: no current
        // store, a null value or a non-numeric string. A missing store therefore blocks geo
        // redemption.
        try {
            currentStoreLatitude = Float.parseFloat(AppRoutes.currentStore.getLatitude());
            currentStoreLongitude = Float.parseFloat(AppRoutes.currentStore.getLongitude());
        } catch (Exception e) {
            return result;
        }

        Location srcLocation = new Location("srcLoc");
        srcLocation.setLatitude(latitude);
        srcLocation.setLongitude(longitude);

        Location dstLocation = new Location("dstLoc");
        dstLocation.setLatitude(currentStoreLatitude);
        dstLocation.setLongitude(currentStoreLongitude);

        // distance in meters converted to miles
        double distInMiles = srcLocation.distanceTo(dstLocation) / 1609.344;

        // Strict comparison: a user 100 m away gives 0.062 mi and passes, while one 150 m away
        // gives 0.093 mi and fails.
        if (distInMiles < DEFAULT_GEO) {
            result = true;
        }
        return result;
    }

    public static class Settings {
        @SerializedName("loyalty_restrict_discounts")
        public boolean loyaltyRestrictDiscounts;

        /**
         * Falls back to a fixed value when the key is absent, while the other settings fall back
         * to false or null.
         */
        @SerializedName("required_gated_modal")
        public String requiredGatedModal = "bybe_check";

        @SerializedName("interactive_disabled")
        public boolean interactive_disabled;
        @SerializedName("interactive_set")
        public boolean interactive_set;

        @SerializedName("participating_copy")
        public String participatingCopy;
        @SerializedName("show_participating")
        public boolean showParticipating;

        @SerializedName("comments_enabled")
        public boolean commentsEnabled;
    }

}
