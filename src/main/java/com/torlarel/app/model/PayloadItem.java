/*
 * One beacon sighting to serialize: device and beacon ids, distance in meters, signal strength,
 * minor and major numbers and a date.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class PayloadItem {
    @SerializedName("device_uid")
    String device_uid;

    @SerializedName("beacon_uid")
    String beacon_uid;

    @SerializedName("meters")
    float meters;

    @SerializedName("rssi")
    int rssi;

    @SerializedName("minor")
    int minor;

    @SerializedName("major")
    int major;

    @SerializedName("date")
    int date;

    /**
     * Leaves the ids null and the numeric fields 0; only date and rssi have setters afterwards.
     */
    public PayloadItem(){}

    public void setDate(int date) {
        this.date = date;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getDate() {
        return this.date;
    }

    public int getRssi() {
        return this.rssi;
    }

    /**
     * Sets every field at once, taking the arguments in the same order as the JSON keys are
     * declared above.
     */
    public PayloadItem(String device_uid, String beacon_uid, float meters, int rssi, int minor, int major,  int date) {
        this.device_uid = device_uid;
        this.beacon_uid = beacon_uid;
        this.meters = meters;
        this.rssi = rssi;
        this.minor = minor;
        this.major = major;
        this.date = date;
    }
}
