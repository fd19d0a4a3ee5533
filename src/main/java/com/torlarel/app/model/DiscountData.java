package com.torlarel.app.model;

import app.core.AppRoutes;

import K8.b_2;

import android.location.Location;
import android.text.Html;

import app.util.DistanceFormatter;

public class DiscountData extends RouteInfo {
    /**
     * Radius in miles for counting the user as at the store. 0.085 mi × 1609.344 m/mi ≈ 137 m.
     */
    private static final float DEFAULT_GEO = 0.085f;

    @b_2("id")
    String id;
    @b_2("code")
    BarcodeData barcodeData;

    @b_2("url")
    String url;

    @b_2("desc")
    String description;

    @b_2("headline")
    String headline;

    @b_2("image")
    String imageURL;
    @b_2("statistics")
    StatisticsData statisticsData;

    @b_2("online_only")
    int onlineOnly;

    @b_2("fine_print")
    String finePrintText;

    @b_2("geo_exception")
    boolean geoException;

    @b_2("user_saved")
    boolean userSaved;

    @b_2("created")
    String created;

    @b_2("comment_count")
    int commentCount;

    @b_2("settings")
    public Settings settings;

    @b_2("order_url")
    String orderUrl;

    @b_2("order_phone")
    String orderPhone;

    @b_2("animation")
    public DiscountsFeedResponse.Animation animation;

    @b_2("type")
    String type;

    /**
     * Not annotated like the other fields, so it is only set in code.
     */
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

    /**
     * Only the value 1 counts as online-only. 0, 2 or any other number means false.
     */
    public boolean isOnlineOnly() {
        return onlineOnly == 1;
    }

    public String getFinePrintText() {
        // Null or empty gives "". Otherwise HTML markup is rendered to plain text, so tags never
        // reach the caller.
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

    /**
     * Online-only and geo-exception discounts skip the distance check, and the current store is
     * then not read at all.
     */
    public boolean isRedeemableGeo(float latitude, float longitude) {
        return isOnlineOnly() || isGeoException() || isWithinGeo(latitude, longitude);
    }

    /**
     * Returns false whenever the store coordinates cannot be read. This covers a null store, null
     * strings and non-numeric text, since any exception is caught.
     */
    public boolean isWithinGeo(float latitude, float longitude) {
        boolean result = false;
        float currentStoreLatitude;
        float currentStoreLongitude;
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
        double distInMiles = DistanceFormatter.distanceBetween(srcLocation, dstLocation) / 1609.344;

        // The comparison is strict, so a distance of exactly 0.085 mi is outside.
        if (distInMiles < DEFAULT_GEO) {
            result = true;
        }
        return result;
    }

    public static class Settings {
        @b_2("loyalty_restrict_discounts")
        public boolean loyaltyRestrictDiscounts;

        /**
         * This default applies whenever the field is not overwritten.
         */
        @b_2("required_gated_modal")
        public String requiredGatedModal = "bybe_check";

        @b_2("interactive_disabled")
        public boolean interactive_disabled;
        @b_2("interactive_set")
        public boolean interactive_set;

        @b_2("participating_copy")
        public String participatingCopy;
        @b_2("show_participating")
        public boolean showParticipating;

        @b_2("comments_enabled")
        public boolean commentsEnabled;
    }

}
