package app.wrapper;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.dispatch4.PrefsHolder;

/**
 * The SDK core's reaction to state events (SdkEventHandler kind 1): the app context (weakly),
 * the diagnostics preferences, and whether the visual-prompt customization was applied.
 */
public final class InstabugCore {
    public final Reference contextRef;
    public final PrefsHolder prefs;
    public final FeatureToggle featureToggle = new FeatureToggle();
    public volatile boolean vpCustomizationShown;
    public volatile long lastRefreshMillis;

    /** An on/off switch of a core feature (on until set off). */
    public static final class FeatureToggle {
        public volatile boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public InstabugCore(Context context, PrefsHolder prefs) {
        this.contextRef = new WeakReference<>(context);
        this.prefs = prefs;
    }

    /** Notes that the core state was refreshed now (after features were fetched). */
    public void refresh() {
        lastRefreshMillis = System.currentTimeMillis();
    }
}
