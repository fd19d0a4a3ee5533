package com.instabug.featuresrequest.ui.custom;

import java.lang.ref.WeakReference;

/** A snackbar record of the manager (shrunk name): its snackbar (weakly) and duration. */
public final class m_2 {
    public final WeakReference<j> a;
    public int b;
    public boolean c;

    public m_2(j callback) {
        this.a = new WeakReference<>(callback);
        this.b = 3000;
    }
}
