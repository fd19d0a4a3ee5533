/*
 * Holds one store as exchanged in JSON: its id, name, logo and images, coordinates kept as
 * strings, location, the user's relation to it, discounts, display sections and gas data. Gson
 * fills the annotated fields. The unannotated bitmaps, item type and liked and selected flags
 * change only through setters or the item-type constructor. getCoordinates turns the two
 * coordinate strings into a LatLng each time it is called.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import android.graphics.Bitmap;

import com.torlarel.app.store.models.GasData;
import com.torlarel.app.store.models.Status;

import java.util.ArrayList;
import java.util.List;

public class StoreData extends RouteInfo {
    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("logo")
    String logo;

    /**
     * Latitude and longitude arrive as strings, and getCoordinates parses them, so both must hold
     * decimal numbers before that call.
     */
    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    @SerializedName("location")
    LocationData locationData;

    @SerializedName("user")
    StoreUserData userData;

    @SerializedName("activity_count")
    int activityCount;

    @SerializedName("discounts")
    List<DiscountData> discountDataList;

    @SerializedName("status")
    public Status status;

    @SerializedName("default_store")
    public boolean defaultStore;

    @SerializedName("sections")
    ArrayList<Section> sectionData;

    @SerializedName("gas")
    ArrayList<GasData> gasDataList;

    /**
     * isOnlineOnly returns this int as it is, not a boolean.
     */
    @SerializedName("online_only")
    int onlineOnly;

    @SerializedName("store_image_ratio")
    public String storeImageRatio;

    @SerializedName("store_image")
    public String storeImage;

    /**
     * These fields have no serialized name. They start as null, 0 or false and change only through
     * the setters below or the item-type constructor.
     */
    Bitmap defaultIcon;
    Bitmap selectedIcon;
    int itemType = 0;
    boolean liked = false;
    boolean selected = false;
    Map map;

    public static class Map {
        public String icon;
        public String gas_price;

    }

    /**
     * A labelled group of display rows: type and label name the section, and each Data row carries
     * a label, content, color, image and two style flags.
     */
    public static class Section {
        public String type;
        public String label;
        public ArrayList<Data> data;
        public static class Data{
            public String label;
            public String content;
            public String color;
            /**
             * These are boxed Booleans, so a row without these keys leaves them null, and unboxing
             * such a value throws NullPointerException.
             */
            public Boolean highlight;
            public Boolean underline;
            public String image;
        }
    }

    public int getActivityCount() {
        return activityCount;
    }

    public Bitmap getDefaultIcon() {
        return defaultIcon;
    }

    public List<DiscountData> getDiscountDataList() {
        return discountDataList;
    }

    public ArrayList<GasData> getGasDataList() {
        return gasDataList;
    }

    public int getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLatitude() {
        return latitude;
    }

    /** The store's position on the map, from its latitude and longitude. */
    public com.google.android.gms.maps.model.LatLng getCoordinates() {
        // Both strings are parsed on every call, e.g. "40.5" and "-3.25" give LatLng(40.5, -3.25).
        // A null string throws NullPointerException and a non-numeric one throws
        // NumberFormatException.
        return new com.google.android.gms.maps.model.LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public Map getMap() {
        return map;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Section> getSectionData() {
        return sectionData;
    }

    public Bitmap getSelectedIcon() {
        return selectedIcon;
    }

    public StoreUserData getUserData() {
        return userData;
    }

    public boolean isLiked() {
        return liked;
    }

    public int isOnlineOnly() {
        return onlineOnly;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDefaultIcon(Bitmap defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setDiscountDataList(List<DiscountData> discountDataList) {
        this.discountDataList = discountDataList;
    }

    public void setGasDataList(ArrayList<GasData> gasDataList) {
        this.gasDataList = gasDataList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedIcon(Bitmap selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public StoreData() {

    }

    /**
     * Sets the server fields but leaves sections, gas, status and the flags at their defaults,
     * e.g. itemType stays 0.
     */
    public StoreData(int id, String name, String logo, String latitude,
                     String longitude, LocationData locationData,
                     StoreUserData userData,
                     List<DiscountData> discountDataList) {

        this.id = id;
        this.name = name;
        this.logo = logo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationData = locationData;
        this.userData = userData;
        this.discountDataList = discountDataList;
    }

    /**
     * Builds an entry that carries only an item type, with id 0 and every reference field null.
     */
    public StoreData(int itemType) {
        this.itemType = itemType;
    }
}
