/*
 * A redeemable reward with an id, subject, image URL, button text, redeem prompt, fine print and
 * two point values. All fields except actualPoints have setters, so the rest can be changed after
 * decoding.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class RedeemPointsRewardData {
    /**
     * actual_points is a string with a getter but no setter, while the points field below is a
     * Long; the two are decoded independently, and nothing here keeps them in step.
     */
    @SerializedName("actual_points")
    private String actualPoints;

    @SerializedName("button")
    private String mButton;

    @SerializedName("fine_print")
    private String mFinePrint;

    @SerializedName("id")
    private String mId;

    @SerializedName("image_url")
    private String mImageUrl;

    /**
     * Boxed Long, so a missing points key gives null; comparing it with a number needs a null
     * check before unboxing.
     */
    @SerializedName("points")
    private Long mPoints;

    @SerializedName("redeem_prompt")
    private String mRedeemPrompt;

    @SerializedName("subject")
    private String mSubject;

    public String getActualPoints() {
        return actualPoints;
    }

    public String getButton() {
        return mButton;
    }

    public String getFinePrint() {
        return mFinePrint;
    }

    public String getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public Long getPoints() {
        return mPoints;
    }

    public String getRedeemPrompt() {
        return mRedeemPrompt;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setButton(String button) {
        mButton = button;
    }

    public void setFinePrint(String finePrint) {
        mFinePrint = finePrint;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setPoints(Long points) {
        mPoints = points;
    }

    public void setRedeemPrompt(String redeemPrompt) {
        mRedeemPrompt = redeemPrompt;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }
}
