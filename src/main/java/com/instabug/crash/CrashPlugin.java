package com.instabug.crash;

import app.wrapper.FeatureState;
import app.wrapper.FeatureManager;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;

import java.util.ArrayList;

/** The SDK's crash reporting module; it offers no prompt options and is on while "CRASH_REPORTING" is. */
public class CrashPlugin extends Plugin {

    @Override
    public ArrayList<d_2> getPromptOptions() {
        return null;
    }

    @Override
    public boolean isFeatureEnabled() {
        return FeatureManager.getInstance().getFeatureState("CRASH_REPORTING") == FeatureState.ENABLED;
    }
}
