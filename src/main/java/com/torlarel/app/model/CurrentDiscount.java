package com.torlarel.app.model;

import K8.b_2;

/**
 * Fuel discount display text. All three values are plain strings shown as received.
 */
public class CurrentDiscount {

    @b_2("discount")
    private String mDiscount;
    @b_2("fine_print")
    private String mFinePrint;
    @b_2("label")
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
