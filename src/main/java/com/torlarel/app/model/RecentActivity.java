/*
 * One recent-activity row with a label, a discount text and fine print, all strings decoded from
 * JSON and changeable through setters; none has a default, so each is null when its key is
 * missing.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class RecentActivity {

    @SerializedName("discount")
    private String mDiscount;

    @SerializedName("fine_print")
    private String mFinePrint;

    @SerializedName("label")
    private String mLabel;

    public String getDiscount() {
        return mDiscount;
    }

    public String getFinePrint() {
        return mFinePrint;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setDiscount(String discount) {
        mDiscount = discount;
    }

    public void setFinePrint(String finePrint) {
        mFinePrint = finePrint;
    }

    public void setLabel(String label) {
        mLabel = label;
    }
}
