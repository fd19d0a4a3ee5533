package com.instabug.featuresrequest.ui.custom;

/** A snackbar as its manager sees it: shown, or dismissed for a reason. */
public interface SnackbarCallback {
    void show();

    void dismiss(int event);
}
