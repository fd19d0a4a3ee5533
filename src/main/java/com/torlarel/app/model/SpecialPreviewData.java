package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Preview card content with an action button, body, image, content type, id, subject, dismiss text
 * and background colour. It also inherits the route fields from RouteInfo, so it can carry a
 * navigation target. There are no setters; sessionFilter is the only public field.
 */
public class SpecialPreviewData extends RouteInfo {

    @SerializedName("action_button")
    private String mActionButton;

    @SerializedName("body")
    private String mBody;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("id")
    private String id;

    /**
     * Primitive boolean, so a missing session_filter key reads as false.
     */
    @SerializedName("session_filter")
    public boolean sessionFilter;

    @SerializedName("subject")
    String subject;

    /**
     * Initialized to "#FFFFFF", so getBackgroundColor returns that value when the key is
     * absent.
     */
    @SerializedName("background_color")
    private String backgroundColor = "#FFFFFF";

    @SerializedName("dismiss_bottom")
    private String mDismissBottom;

    public SpecialPreviewData() {

    }

    public String getActionButton() {
        return mActionButton;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBody() {
        return mBody;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDismissBottom() {
        return mDismissBottom;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getSubject() {
        return subject;
    }

}
