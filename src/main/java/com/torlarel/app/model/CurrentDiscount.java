/*
 * Describes a current discount as three strings from JSON: the discount amount, its fine print and
 * a label. Each can be read and replaced through plain getters and setters. The discount is kept
 * as text, so no numeric check or arithmetic is done here, and any field missing from the JSON is
 * null.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CurrentDiscount {

    @SerializedName("discount")
    private String mDiscount;
    @SerializedName("fine_print")
    private String mFinePrint;
    @SerializedName("label")
    private String mLabel;

    public String getDiscount() {
        return mDiscount;
    }

    public void setDiscount(String mDiscount) {
        this.mDiscount = mDiscount;
    }

    public String getFinePrint() {
        return mFinePrint;
    }

    public void setFinePrint(String mFinePrint) {
        this.mFinePrint = mFinePrint;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String mLabel) {
        this.mLabel = mLabel;
    }
}
