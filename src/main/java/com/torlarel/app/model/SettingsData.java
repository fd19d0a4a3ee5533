/*
 * Three notification switches, for new, nearby and expiring discounts, each a primitive boolean
 * mapped to its notify_* key. The no-arg constructor leaves all three false, which is also what a
 * missing key yields. The three-argument constructor and the setters let values be set in code as
 * well as decoded.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class SettingsData {

    @SerializedName("notify_new_discounts")
    boolean notifyNewDiscounts;

    @SerializedName("notify_nearby_discounts")
    boolean notifyNearbyDiscounts;

    @SerializedName("notify_expiring_discounts")
    boolean notifyExpiringDiscounts;

    public SettingsData() {
    }

    /**
     * The argument order is new, nearby, expiring; swapping two of them still compiles because all
     * three are boolean.
     */
    public SettingsData(boolean notifyNewDiscounts, boolean notifyNearbyDiscounts,
                        boolean notifyExpiringDiscounts) {
        this.notifyNewDiscounts = notifyNewDiscounts;
        this.notifyNearbyDiscounts = notifyNearbyDiscounts;
        this.notifyExpiringDiscounts = notifyExpiringDiscounts;
    }

    public boolean getNotifyExpiringDiscounts() {
        return notifyExpiringDiscounts;
    }

    public boolean getNotifyNearbyDiscounts() {
        return notifyNearbyDiscounts;
    }

    public boolean getNotifyNewDiscounts() {
        return notifyNewDiscounts;
    }

    public void setNotifyExpiringDiscounts(boolean notifyExpiringDiscounts) {
        this.notifyExpiringDiscounts = notifyExpiringDiscounts;
    }

    public void setNotifyNearbyDiscounts(boolean notifyNearbyDiscounts) {
        this.notifyNearbyDiscounts = notifyNearbyDiscounts;
    }

    public void setNotifyNewDiscounts(boolean notifyNewDiscounts) {
        this.notifyNewDiscounts = notifyNewDiscounts;
    }
}
