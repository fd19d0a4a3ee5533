/*
 * Holds game-screen settings decoded from JSON by Gson: an on/off flag, labels for the play,
 * leaderboard, info and find-spot controls, button colours, an image URL, redeem-point error texts
 * and play-info header/body pairs. The private fields have no setters, so values arrive only
 * through reflective deserialization. They are read through the getters, each of which returns
 * null when its key was absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public final class Game {
    public static final int $stable = 0;
    /**
     * Boxed Boolean with no annotation, so Gson reads the key enabled; null means the key was
     * missing and is distinct from false.
     */
    private Boolean enabled;

    @SerializedName(value = "play_button")
    private String playButton;

    @SerializedName(value = "play_tab")
    private String playTab;

    /**
     * Colours are kept as raw strings; nothing here parses or checks them, so a malformed value
     * shows up only where it is used.
     */
    @SerializedName(value = "play_button_background_color")
    private String playButtonBackgroundColor;

    @SerializedName(value = "play_button_text_color")
    private String playButtonTextColor;

    @SerializedName(value = "leaderboard_tab")
    private String leaderboardTab;

    @SerializedName(value = "play_info_button")
    private String playInfoButton;

    @SerializedName(value = "find_spot_button")
    private String findSpotButton;

    @SerializedName(value = "image_url")
    private String imageUrl;

    /**
     * The redeem_point_* keys group a currency name with the subject, body and submit texts of a
     * redeem error.
     */
    @SerializedName(value = "redeem_point_currency_name")
    private String redeemPointCurrencyName;

    @SerializedName(value = "redeem_point_error_body")
    private String redeemPointErrorBody;

    @SerializedName(value = "redeem_point_error_subject")
    private String redeemPointErrorSubject;

    @SerializedName(value = "redeem_point_error_submit")
    private String redeemPointErrorSubmit;

    /**
     * The play_info_* keys form two header/body pairs, one for coins and one for play count.
     */
    @SerializedName(value = "play_info_coins_body")
    private String playInfoCoinsBody;

    @SerializedName(value = "play_info_coins_header")
    private String playInfoCoinsHeader;

    @SerializedName(value = "play_info_play_count_body")
    private String playInfoPlayCountBody;

    @SerializedName(value = "play_info_play_count_header")
    private String playInfoPlayCountHeader;

    /**
     * Unannotated, so the JSON key is the field name description.
     */
    private String description;

    /**
     * Leaves every field null; Gson can build the object through this constructor before filling
     * the fields.
     */
    public Game() {
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final String getPlayButton() {
        return this.playButton;
    }

    public final String getPlayButtonBackgroundColor() {
        return this.playButtonBackgroundColor;
    }

    public final String getPlayButtonTextColor() {
        return this.playButtonTextColor;
    }

    public final String getPlayInfoButton() {
        return this.playInfoButton;
    }

    public final String getFindSpotButton() {
        return this.findSpotButton;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getRedeemPointCurrencyName() {
        return this.redeemPointCurrencyName;
    }

    public final String getRedeemPointErrorBody() {
        return this.redeemPointErrorBody;
    }

    public final String getRedeemPointErrorSubject() {
        return this.redeemPointErrorSubject;
    }

    public final String getRedeemPointErrorSubmit() {
        return this.redeemPointErrorSubmit;
    }

    public final String getLeaderboardTab() {
        return this.leaderboardTab;
    }

    public final String getPlayTab() {
        return this.playTab;
    }

    public final String getPlayInfoCoinsBody() {
        return this.playInfoCoinsBody;
    }

    public final String getPlayInfoCoinsHeader() {
        return this.playInfoCoinsHeader;
    }

    public final String getPlayInfoPlayCountBody() {
        return this.playInfoPlayCountBody;
    }

    public final String getPlayInfoPlayCountHeader() {
        return this.playInfoPlayCountHeader;
    }

    public final String getDescription() {
        return this.description;
    }
}
