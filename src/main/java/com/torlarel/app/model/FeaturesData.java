package com.torlarel.app.model;

import K8.b_2;

import java.util.List;

/**
 * App features and settings. Each list getter returns the stored list itself and may be null.
 */
public class FeaturesData {

    @b_2("attributes")
    private Attributes mAttributes;

    @b_2("loyalty_type")
    private String mLoyaltyType;

    @b_2("primary")
    private List<Feature> mPrimary;

    @b_2("secondary")
    private List<Feature> mSecondary;

    @b_2("config")
    private BottomBarConfig bottomBarConfig;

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

    public static class BottomBarConfig {
        @b_2("bottom_bar")
        public String bottomBar;
        /**
         * This is an int, so a missing value reads as 0 and not null.
         */
        @b_2("icon_count")
        public int iconCount;
        @b_2("labels")
        public Boolean labels;
    }

    public static class Attributes {
        @b_2("apply_url")
        private String mApplyUrl;

        @b_2("feedback_categories")
        private List<FeedbackCategory> mFeedbackCategories;

        @b_2("global_share_copy")
        private String mGlobalShareCopy;

        @b_2("app_comments")
        private Boolean mAppComments;

        @b_2("ordering_url")
        private String mOrderingUrl;

        @b_2("setting_categories")
        private List<SettingCategory> mSettingCategory;

        @b_2("share_dialog")
        private String mShareDialog;

        @b_2("share_url")
        private String mShareURL;

        @b_2("store_navigator_map")
        private Boolean mStoreNavigatorMap;

        @b_2("top_bar_inbox")
        private Boolean mTopBarInbox;

        @b_2("disable_clips_autoscroll")
        private Boolean disableClipsAutoscroll;

        @b_2("enable_rating_prompts")
        private Boolean enableRatingPrompts;

        @b_2("favorites_enabled")
        private Boolean favorites_enabled;

        @b_2("show_store_amenity_icons")
        private Boolean showStoreAmenityIcons;

        /**
         * This is a String, unlike the Boolean feature flags around it, so it cannot be unboxed as
         * a flag.
         */
        @b_2("enable_clips")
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
         * Immutable. The fields are final and are set only through the constructor.
         */
        public static class SettingCategory {
            @b_2("title")
            private final String mTitle;

            @b_2("type")
            private final String mType;

            @b_2("url")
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
