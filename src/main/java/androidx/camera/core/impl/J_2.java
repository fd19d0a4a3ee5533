package androidx.camera.core.impl;

import android.view.Surface;

/** A surface a capture session outputs to, provided later (shrunk name of the deferrable surface). */
public class J_2 {
    public volatile Surface surface;

    public J_2() {
    }
}
