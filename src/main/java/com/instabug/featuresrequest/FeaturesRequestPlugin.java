package com.instabug.featuresrequest;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;

import java.util.ArrayList;

/**
 * The SDK's feature-requests module; on while "FEATURE_REQUESTS" is. Remembers the last core
 * event. Its prompt option, "Request a feature", opens the feature-requests screen.
 */
public class FeaturesRequestPlugin extends Plugin {
    public volatile Object lastStateEvent;

    @Override
    public ArrayList<d_2> getPromptOptions() {
        ArrayList<d_2> options = new ArrayList<>();
        final android.content.Context context = getAppContext();
        if (context == null || !isFeatureEnabled()) {
            return options;
        }
        d_2 option = new d_2();
        option.a = 3;
        option.d = 4;
        option.g = 4;
        option.b = "Request a feature";
        option.f = source -> context.startActivity(new android.content.Intent(context, com.instabug.featuresrequest.ui.FeaturesRequestActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        options.add(option);
        return options;
    }

    @Override
    public boolean isFeatureEnabled() {
        return FeatureManager.getInstance().getFeatureState("FEATURE_REQUESTS") == FeatureState.ENABLED;
    }

    public static void a(FeaturesRequestPlugin plugin, Object event) {
        plugin.lastStateEvent = event;
    }

    /** Starts the plugin with the app context (the SDK's plugin start step; app.tasks3.DispatchRunnable kind 10). */
    public static void c(FeaturesRequestPlugin plugin, android.content.Context context) {
        plugin.init(context);
    }

    /** The module's background sync (app.chat.sync.Callback task 24): sends the recorded feature votes. */
    public static void b() {
        ud.c_2.d();
    }
}
