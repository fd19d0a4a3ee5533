package com.instabug.library.core.plugin;

import android.content.Context;

import java.util.ArrayList;

/**
 * A feature module of the SDK (bug reporting, chats, crashes, APM, ...), started by
 * PluginsManager.init with the application context. Each one may offer prompt options.
 */
public abstract class Plugin {
    private volatile Context appContext;

    /** Keeps the application context; called once by PluginsManager.init. */
    public void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public boolean isAppContextAvailable() {
        return appContext != null;
    }

    /** The prompt options this plugin offers now; null for none. */
    public abstract ArrayList<d_2> getPromptOptions();

    public abstract boolean isFeatureEnabled();

    /** Whether the plugin shows a screen of its own in front, so that no prompt may open now. */
    public boolean isFeatureBusy() {
        return false;
    }

    /** Stops the plugin's work while the SDK is paused; it starts again with the SDK. */
    public void sleep() {
    }
}
