/*
 * Wrapper whose single statistics key holds the StatisticsData object, which is null when absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class Statistics {

    @SerializedName("statistics")
    StatisticsData statisticsData;

    public StatisticsData getStatisticsData() {
        return statisticsData;
    }
}
