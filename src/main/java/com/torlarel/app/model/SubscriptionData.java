/*
 * Describes subscription offers as received in JSON: a list of packages, an action with a status,
 * url and type, a code of type CarWashCodeData.Code, and a payment configuration URL. Both nested
 * classes map plain JSON keys onto private fields and expose them through getters, and Packages
 * also has setters for every field except its id.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionData {

    /**
     * Null when the key is absent, because there is no constructor to set a default.
     */
    @SerializedName("packages")
    public List<Packages> packages;

    @SerializedName("action")
    public Action action;

    @SerializedName("code")
    public CarWashCodeData.Code code;

    @SerializedName("payment_configuration_url")
    public String paymentConfigurationUrl;

    public static class Action {
        /**
         * Boxed, so getStatus returns null when the key is missing, and a test such as if
         * (getStatus()) then throws on unboxing.
         */
        @SerializedName("status")
        private Boolean status;
        @SerializedName("url")
        private String mUrl;
        @SerializedName("type")
        private String mType;

        public Boolean getStatus() {
            return status;
        }

        public String getType() {
            return mType;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    public static class Packages {

        @SerializedName("description")
        private String mDescription;
        @SerializedName("icon")
        private String mIcon;
        @SerializedName("image")
        private String mImage;
        /**
         * The same boxed rule applies: getActive returns null unless the JSON set active, and
         * setActive accepts null.
         */
        @SerializedName("active")
        private Boolean mActive;
        /**
         * The price is kept as the server's string, and no number parsing happens here.
         */
        @SerializedName("price")
        private String mPrice;
        @SerializedName("subtitle")
        private String mSubtitle;
        @SerializedName("title")
        private String mTitle;
        /**
         * The id has a getter but no setter, so after parsing it keeps the value read from JSON.
         */
        @SerializedName("id")
        private String mId;

        public Boolean getActive() {
            return mActive;
        }

        public void setActive(Boolean active) {
            mActive = active;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public String getIcon() {
            return mIcon;
        }

        public void setIcon(String icon) {
            mIcon = icon;
        }

        public String getId() {
            return mId;
        }

        public String getImage() {
            return mImage;
        }

        public void setImage(String image) {
            mImage = image;
        }

        public String getPrice() {
            return mPrice;
        }

        public void setPrice(String price) {
            mPrice = price;
        }

        public String getSubtitle() {
            return mSubtitle;
        }

        public void setSubtitle(String subtitle) {
            mSubtitle = subtitle;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }
    }
}
