package com.instabug.apm;

import app.wrapper.FeatureState;
import app.wrapper.FeatureManager;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;

import java.util.ArrayList;

/** The SDK's application performance monitoring module; it offers no prompt options and is on while "APM" is. */
public class APMPlugin extends Plugin {

    @Override
    public ArrayList<d_2> getPromptOptions() {
        return null;
    }

    @Override
    public boolean isFeatureEnabled() {
        return FeatureManager.getInstance().getFeatureState("APM") == FeatureState.ENABLED;
    }

    /**
     * The plugin's background step (app.chat.sync.Callback task 16): while APM is on, the stored
     * sessions are synced to the APM host (app.sync2.SessionSyncJob, queued on its CORE executor).
     */
    public static void b() {
        if (FeatureManager.getInstance().getFeatureState("APM") == FeatureState.ENABLED) {
            app.sync2.SessionSyncJob.INSTANCE.runJob();
        }
    }

    /** The performance monitoring's session handling once the plugin started (an apm session handler). */
    public Object sessionHandler;
}
