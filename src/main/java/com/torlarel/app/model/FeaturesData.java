/*
 * Maps the app's feature configuration from JSON. It holds the loyalty type, primary and secondary
 * lists of Feature, bottom bar settings, and an Attributes block of global switches, URLs and
 * category lists. All fields are private with getters only, so deserialization is what fills them.
 * Nested lists and objects are null when their keys are absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturesData {

    @SerializedName("attributes")
    private Attributes mAttributes;

    @SerializedName("loyalty_type")
    private String mLoyaltyType;

    @SerializedName("primary")
    private List<Feature> mPrimary;

    @SerializedName("secondary")
    private List<Feature> mSecondary;

    @SerializedName("config")
    private BottomBarConfig bottomBarConfig;

    /**
     * Getters return the stored objects and lists directly, so a caller that edits a returned list
     * changes this instance's list.
     */
    public Attributes getAttributes() {
        return mAttributes;
    }

    public BottomBarConfig getBottomBarConfig() {
        return bottomBarConfig;
    }

    public String getLoyaltyType() {
        return mLoyaltyType;
    }

    public List<Feature> getPrimary() {
        return mPrimary;
    }

    public List<Feature> getSecondary() {
        return mSecondary;
    }

    /**
     * bottomBar is a free string. iconCount is a primitive int, so a missing key gives 0. labels
     * is a boxed Boolean that stays null when absent.
     */
    public static class BottomBarConfig {
        @SerializedName("bottom_bar")
        public String bottomBar;
        @SerializedName("icon_count")
        public int iconCount;
        @SerializedName("labels")
        public Boolean labels;
    }

    /**
     * Every flag here is a boxed Boolean, so its getter returns null, not false, when the key is
     * absent. Unboxing such a result into a boolean throws NullPointerException.
     */
    public static class Attributes {
        @SerializedName("apply_url")
        private String mApplyUrl;

        @SerializedName("feedback_categories")
        private List<FeedbackCategory> mFeedbackCategories;

        @SerializedName("global_share_copy")
        private String mGlobalShareCopy;

        @SerializedName("app_comments")
        private Boolean mAppComments;

        @SerializedName("ordering_url")
        private String mOrderingUrl;

        @SerializedName("setting_categories")
        private List<SettingCategory> mSettingCategory;

        @SerializedName("share_dialog")
        private String mShareDialog;

        @SerializedName("share_url")
        private String mShareURL;

        @SerializedName("store_navigator_map")
        private Boolean mStoreNavigatorMap;

        @SerializedName("top_bar_inbox")
        private Boolean mTopBarInbox;

        @SerializedName("disable_clips_autoscroll")
        private Boolean disableClipsAutoscroll;

        @SerializedName("enable_rating_prompts")
        private Boolean enableRatingPrompts;

        @SerializedName("favorites_enabled")
        private Boolean favorites_enabled;

        @SerializedName("show_store_amenity_icons")
        private Boolean showStoreAmenityIcons;

        /**
         * Unlike its neighbors, this switch arrives as a string, so callers compare its text
         * instead of testing a boolean.
         */
        @SerializedName("enable_clips")
        private String enableClips;

        public Boolean getAppComments() {
            return mAppComments;
        }

        public Boolean getDisableClipsAutoscroll() {
            return disableClipsAutoscroll;
        }

        public String getEnableClips() {
            return enableClips;
        }

        public Boolean getEnableRatingPrompts() {
            return enableRatingPrompts;
        }

        public Boolean getFavoritesEnabled() {
            return favorites_enabled;
        }

        public List<FeedbackCategory> getFeedbackCategories() {
            return mFeedbackCategories;
        }

        public String getGlobalShareCopy() {
            return mGlobalShareCopy;
        }

        public List<SettingCategory> getSettingCategory() {
            return mSettingCategory;
        }

        public String getShareDialog() {
            return mShareDialog;
        }

        public String getShareURL() {
            return mShareURL;
        }

        public Boolean getShowStoreAmenityIcons() {
            return showStoreAmenityIcons;
        }

        public Boolean getStoreNavigatorMap() {
            return mStoreNavigatorMap;
        }

        public Boolean getTopBarInbox() {
            return mTopBarInbox;
        }

        /**
         * A settings entry with a title, type and url. The fields are final and only the
         * constructor assigns them, so an instance built in code cannot change afterwards.
         */
        public static class SettingCategory {
            @SerializedName("title")
            private final String mTitle;

            @SerializedName("type")
            private final String mType;

            @SerializedName("url")
            private final String mUrl;

            public SettingCategory(String title, String type, String url) {
                mTitle = title;
                mType = type;
                mUrl = url;
            }

            public String getTitle() {
                return mTitle;
            }

            public String getType() {
                return mType;
            }

            public String getUrl() {
                return mUrl;
            }
        }
    }
}
