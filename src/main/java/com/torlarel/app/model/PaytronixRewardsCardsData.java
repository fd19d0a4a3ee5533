/*
 * Rewards-card response extending BaseResponse with the card list, an edit block, level, stats and
 * redeemable rewards. Only cards has a setter. The edit block and its nested fields are public and
 * read directly; visible is false and webview is null when absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaytronixRewardsCardsData extends BaseResponse {

    @SerializedName("edit")
    public Edit edit;

    @SerializedName("cards")
    private List<Card> mCards;

    @SerializedName("level")
    LevelData levelData;

    @SerializedName("stats")
    List<RewardStatsData> statsData;

    @SerializedName("rewards")
    List<RedeemPointsRewardData> rewardData;

    public List<Card> getCards() {
        return mCards;
    }

    public LevelData getLevelData() {
        return levelData;
    }

    public List<RedeemPointsRewardData> getRewardData() {
        return rewardData;
    }

    public List<RewardStatsData> getStatsData() {
        return statsData;
    }

    public void setCards(List<Card> cards) {
        mCards = cards;
    }

    public static class Edit {
        @SerializedName("webview")
        public String webview;

        @SerializedName("visible")
        public boolean visible;
    }
}
