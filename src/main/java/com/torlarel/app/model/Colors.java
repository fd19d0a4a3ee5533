/*
 * Maps a theme palette from JSON. Each of the thirteen fields takes the string under its key, and
 * the getters return it exactly as sent, with no parsing into a color value and no format check. A
 * missing key yields null for that color.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * There are no setters and no explicit constructor, so field values come only from
 * deserialization. An instance created with new has every color null.
 */
public class Colors {
    @SerializedName("accept")
    private String mAccept;
    @SerializedName("accept_light")
    private String mAcceptLight;
    @SerializedName("background")
    private String mBackground;
    @SerializedName("black")
    private String mBlack;
    @SerializedName("field_grey")
    private String mFieldGrey;
    @SerializedName("general_text")
    private String mGeneralText;
    @SerializedName("primary")
    private String mPrimary;
    @SerializedName("redeem")
    private String mRedeem;
    @SerializedName("redeem_light")
    private String mRedeemLight;
    @SerializedName("secondary")
    private String mSecondary;
    @SerializedName("tile_grey")
    private String mTileGrey;
    @SerializedName("tile_grey_light")
    private String mTileGreyLight;
    @SerializedName("white")
    private String mWhite;

    /**
     * Each getter returns the raw string, so any conversion to a color, and any handling of null,
     * happens in the caller.
     */
    public String getAccept() {
        return mAccept;
    }

    public String getAcceptLight() {
        return mAcceptLight;
    }

    public String getBackground() {
        return mBackground;
    }

    public String getBlack() {
        return mBlack;
    }

    public String getFieldGrey() {
        return mFieldGrey;
    }

    public String getGeneralText() {
        return mGeneralText;
    }

    public String getPrimary() {
        return mPrimary;
    }

    public String getRedeem() {
        return mRedeem;
    }

    public String getRedeemLight() {
        return mRedeemLight;
    }

    public String getSecondary() {
        return mSecondary;
    }

    public String getTileGrey() {
        return mTileGrey;
    }

    public String getTileGreyLight() {
        return mTileGreyLight;
    }

    public String getWhite() {
        return mWhite;
    }
}
