package com.instabug.featuresrequest.ui.custom;

import java.lang.ref.WeakReference;

/** A snackbar record of the manager: its snackbar (weakly) and duration. */
public final class SnackbarRecord {
    public final WeakReference<SnackbarCallback> a;
    public int b;
    public boolean c;

    public SnackbarRecord(SnackbarCallback callback) {
        this.a = new WeakReference<>(callback);
        this.b = 3000;
    }
}
