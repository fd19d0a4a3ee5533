/*
 * Basket progress values from JSON: current amount, maximum, percent full and fine print. All four
 * are kept as received strings, so any arithmetic, such as comparing current against max, needs
 * parsing first. For example, percent_full "75" is text here, not the number 75.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class MarketBasket {

    @SerializedName("current_amount")
    private String mCurrentAmount;

    @SerializedName("fine_print")
    private String mFinePrint;

    @SerializedName("max_amount")
    private String mMaxAmount;

    @SerializedName("percent_full")
    private String mPercentFull;

    public String getCurrentAmount() {
        return mCurrentAmount;
    }

    public String getFinePrint() {
        return mFinePrint;
    }

    public String getMaxAmount() {
        return mMaxAmount;
    }

    public String getPercentFull() {
        return mPercentFull;
    }

    public void setCurrentAmount(String currentAmount) {
        mCurrentAmount = currentAmount;
    }

    public void setFinePrint(String finePrint) {
        mFinePrint = finePrint;
    }

    public void setMaxAmount(String maxAmount) {
        mMaxAmount = maxAmount;
    }

    public void setPercentFull(String percentFull) {
        mPercentFull = percentFull;
    }

}
