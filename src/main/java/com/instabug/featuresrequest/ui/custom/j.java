package com.instabug.featuresrequest.ui.custom;

/** A snackbar as its manager sees it (shrunk name): shown, or dismissed for a reason. */
public interface j {
    void show();

    void dismiss(int event);
}
