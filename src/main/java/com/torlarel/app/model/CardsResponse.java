/*
 * Holds one decoded JSON response about a user's cards and rewards. Gson fills each
 * package-private field from the key named in its @SerializedName, and callers read the results
 * through the getters. A key absent from the JSON leaves its field null, or zero for
 * rewards_available, so every getter here may return null.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardsResponse {
    public CardsResponse() {
    }
    @SerializedName("card")
    List<CardData> cardDataList;

    @SerializedName("stats")
    List<RewardStatsData> statsData;

    @SerializedName("rewards")
    List<RedeemPointsRewardData> rewardData;

    /**
     * Points arrive and are returned as an unparsed string, not a number.
     */
    @SerializedName("points")
    String points;

    @SerializedName("level")
    LevelData levelData;

    @SerializedName("fuel_rewards")
    FuelRewardsData fuelRewardsData;

    @SerializedName("rewards_available")
    int rewards_available;

    /**
     * Sets only the card list; all other fields keep their defaults, which are null for objects
     * and lists and zero for rewards_available.
     */
    public CardsResponse(List<CardData> cardDataList) {
        this.cardDataList = cardDataList;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public FuelRewardsData getFuelRewardsData() {
        return fuelRewardsData;
    }

    public LevelData getLevelData() {
        return levelData;
    }

    public String getPoints() {
        return points;
    }

    public List<RedeemPointsRewardData> getRewardData() {
        return rewardData;
    }

    public List<RewardStatsData> getStatsData() {
        return statsData;
    }
}
