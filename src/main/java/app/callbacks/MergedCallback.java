package app.callbacks;

import java.util.HashSet;

/** The web-view traces controller: its feature flag and the listeners it registered (runnables.MultiTaskRunnable kind 15). */
public final class MergedCallback {
    public final Object featureFlag;
    public final Object listeners = new HashSet<app.webview.GalraRioListener>();

    public MergedCallback(app.galrario.GalraRioConfig featureFlag) {
        this.featureFlag = featureFlag;
    }
}
