package com.google.android.material.datepicker;

/**
 * Shrunk piece of the Material date picker (project class under the shrunk name; the served
 * Material library has no public twin). Only y1() is called, by app.clicks.ClickHandler kind 21,
 * which treats it as a call that never returns: it fails with the picker's state error.
 */
public class k_2 {

    /** The state message y1() fails with. */
    public final String message;

    public k_2(String message) {
        this.message = message;
    }

    /** Never returns normally. */
    public void y1() {
        throw new IllegalStateException(message != null ? message : "Date picker is not in a usable state");
    }
}
