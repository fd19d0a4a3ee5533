package com.torlarel.app.model;

import K8.b_2;

/**
 * Theme colours, kept as the raw strings received. Nothing here parses or validates them, so each
 * getter may return null and callers must handle bad values.
 */
public class Colors {
    @b_2("accept")
    private String mAccept;
    @b_2("accept_light")
    private String mAcceptLight;
    @b_2("background")
    private String mBackground;
    @b_2("black")
    private String mBlack;
    @b_2("field_grey")
    private String mFieldGrey;
    @b_2("general_text")
    private String mGeneralText;
    @b_2("primary")
    private String mPrimary;
    @b_2("redeem")
    private String mRedeem;
    @b_2("redeem_light")
    private String mRedeemLight;
    @b_2("secondary")
    private String mSecondary;
    @b_2("tile_grey")
    private String mTileGrey;
    @b_2("tile_grey_light")
    private String mTileGreyLight;
    @b_2("white")
    private String mWhite;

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
