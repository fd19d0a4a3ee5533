package com.torlarel.app.model;

import K8.b_2;

import java.util.List;

/**
 * Response holding a member's cards, stats, redeemable rewards, level and fuel rewards.
 * rewards_available is stored but has no getter here.
 */
public class CardsResponse {
    public CardsResponse() {
    }
    @b_2("card")
    List<CardData> cardDataList;

    @b_2("stats")
    List<RewardStatsData> statsData;

    @b_2("rewards")
    List<RedeemPointsRewardData> rewardData;

    /**
     * Points arrive as a String, so callers must parse them before doing arithmetic.
     */
    @b_2("points")
    String points;

    @b_2("level")
    LevelData levelData;

    @b_2("fuel_rewards")
    FuelRewardsData fuelRewardsData;

    @b_2("rewards_available")
    int rewards_available;

    /**
     * Sets only the card list. Every other field stays null, or 0 for rewards_available.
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
