/*
 * Pairs a point total with its activity entries; points is a primitive int, so a missing key reads
 * as 0, while a missing list stays null.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyPointData {


    @SerializedName("points")
    int points;

    @SerializedName("activity")
    List<LoyaltyActivity> activity;

    public List<LoyaltyActivity> getActivity() {
        return activity;
    }

    public int getPoints() {
        return points;
    }
}
