/*
 * Mutable loyalty member profile mapped to JSON: name parts, title, birthday, contact email and
 * phone, postal address parts and a promo value. Each private field has a getter and a setter, so
 * values can be changed after decoding. Every value is a plain string with no format checks.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyProfile {

    @SerializedName("address")
    private String mAddress;

    /**
     * The JSON keys first and last hold the name parts; the order in which the fields are declared
     * has no effect on Gson's mapping.
     */
    @SerializedName("last")
    private String mLast;

    /**
     * Birthday is a string, so no date format is imposed or checked here.
     */
    @SerializedName("birthday")
    private String mBirthday;

    @SerializedName("city")
    private String mCity;

    @SerializedName("contact_email")
    private String mContactEmail;

    /**
     * Email and phone are stored exactly as received, without validation.
     */
    @SerializedName("contact_phone")
    private String mContactPhone;

    @SerializedName("first")
    private String mFirst;

    @SerializedName("promo")
    private String mPromo;

    /**
     * State and zip are strings, so a zip with leading zeros keeps them.
     */
    @SerializedName("state")
    private String mState;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("zip")
    private String mZip;

    public String getAddress() {
        return mAddress;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public String getCity() {
        return mCity;
    }

    public String getContactEmail() {
        return mContactEmail;
    }

    public String getContactPhone() {
        return mContactPhone;
    }

    public String getFirst() {
        return mFirst;
    }

    public String getLast() {
        return mLast;
    }

    public String getPromo() {
        return mPromo;
    }

    public String getState() {
        return mState;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getZip() {
        return mZip;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setBirthday(String birthday) {
        mBirthday = birthday;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setContactEmail(String contactEmail) {
        mContactEmail = contactEmail;
    }

    public void setContactPhone(String contactPhone) {
        mContactPhone = contactPhone;
    }

    public void setFirst(String first) {
        mFirst = first;
    }

    public void setLast(String last) {
        mLast = last;
    }

    public void setPromo(String promo) {
        mPromo = promo;
    }

    public void setState(String state) {
        mState = state;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setZip(String zip) {
        mZip = zip;
    }
}
