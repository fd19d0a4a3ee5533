/*
 * One loyalty activity entry with a date, address and amount, all kept as the strings sent, with
 * no parsing of the date or amount.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyActivity {
    @SerializedName("date")
    String date;
    @SerializedName("address")
    String address;
    @SerializedName("amount")
    String amount;

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }
}
