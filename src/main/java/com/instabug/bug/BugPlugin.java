package com.instabug.bug;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;

import java.util.ArrayList;

/**
 * The SDK's bug-reporting module. It is on while "BUG_REPORTING" is; it remembers the last SDK
 * state event it was given (SdkEventHandler kind 5) and the last request meant for the screen
 * recording service (RecordingEventDispatcher).
 */
public class BugPlugin extends Plugin {
    public static volatile Object lastRecordingRequest;
    public volatile Object lastStateEvent;

    @Override
    public ArrayList<d_2> getPromptOptions() {
        return new ArrayList<>();
    }

    @Override
    public boolean isFeatureEnabled() {
        return FeatureManager.getInstance().getFeatureState("BUG_REPORTING") == FeatureState.ENABLED;
    }

    /** A core state event reached the plugin. */
    public static void b(BugPlugin plugin, Object event) {
        plugin.lastStateEvent = event;
    }

    /** Hands a request to the screen recording service. */
    public static void c(Object request) {
        lastRecordingRequest = request;
    }
}
