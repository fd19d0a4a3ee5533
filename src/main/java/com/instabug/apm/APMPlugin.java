package com.instabug.apm;

import app.wrapper.FeatureState;
import app.wrapper.FeatureManager;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;

import java.util.ArrayList;

/**
 * The SDK's application performance monitoring module; it offers no prompt options and is on while
 * "APM" is. Started with the SDK, it tracks the app's launch (lifecycle.WrapperHolder with
 * app.launch's stages); an ended launch is kept for the v3 session it happened in, and the
 * sessions sync (app.sync2.SessionSyncJob, through this module as a data controller) sends it
 * with that session under "ls" in the APM session format (networklog.NetworkLogSerializer's
 * lifecycle events "ll": type t, start st, duration dmus, screen sn, stages stgs).
 */
public class APMPlugin extends Plugin implements sessions.DataController {
    /** The ended launches' "ls" sections by session id, until their session is synced. */
    public final java.util.concurrent.ConcurrentHashMap<String, org.json.JSONObject> launches = new java.util.concurrent.ConcurrentHashMap<>();
    private lifecycle.WrapperHolder launchTracker;

    @Override
    public void init(android.content.Context context) {
        super.init(context);
        if (launchTracker == null && context.getApplicationContext() instanceof android.app.Application) {
            launchTracker = new lifecycle.WrapperHolder(this::keepLaunch);
            ((android.app.Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(launchTracker);
        }
    }

    /** Keeps an ended cold launch for the running v3 session while APM is on. */
    void keepLaunch(app.launch.AppLaunchState launch) {
        v3.V3Session session = app.session2.SessionEventHandler.currentSession;
        if (!isFeatureEnabled() || session == null) {
            return;
        }
        try {
            apm.data.AppLaunchStageDetails creation = (apm.data.AppLaunchStageDetails) launch.appLaunchStages.get(apm.data.AppLaunchPhase.APP_CREATION);
            apm.data.AppLaunchStageDetails start = (apm.data.AppLaunchStageDetails) launch.appLaunchStages.get(apm.data.AppLaunchPhase.ACTIVITY_START);
            org.json.JSONObject stages = new org.json.JSONObject();
            for (apm.data.AppLaunchPhase phase : apm.data.AppLaunchPhase.values()) {
                apm.data.AppLaunchStageDetails stage = (apm.data.AppLaunchStageDetails) launch.appLaunchStages.get(phase);
                if (stage != null) {
                    String name = phase.name().toLowerCase(java.util.Locale.ROOT);
                    stages.put(name + "_st", stage.stageStartTimeStampMicro);
                    stages.put(name + "_dmus", stage.stageEndTimeMicro - stage.stageStartTimeMicro);
                }
            }
            org.json.JSONObject event = new org.json.JSONObject();
            event.put("t", "cold");
            event.put("st", creation.stageStartTimeStampMicro);
            event.put("dmus", start.stageEndTimeMicro - creation.stageStartTimeMicro);
            event.put("sn", start.stageScreenName);
            event.put("stgs", stages);
            launches.put(session.id, new org.json.JSONObject().put("ll", new org.json.JSONArray().put(event)));
        } catch (org.json.JSONException e) {
            android.util.Log.e("IBG-APM", "App launch couldn't be kept", e);
        }
    }

    @Override
    public void saveSessions(java.util.List sessions) {
    }

    @Override
    public java.util.Map loadSessionData(java.util.ArrayList ids) {
        java.util.HashMap<String, model.Payload> data = new java.util.HashMap<>();
        for (Object id : ids) {
            org.json.JSONObject launch = launches.get(String.valueOf(id));
            if (launch != null) {
                data.put(String.valueOf(id), new model.Payload("ls", launch));
            }
        }
        return data;
    }

    @Override
    public app.log2.CallbackResult getSession(String id) {
        return new app.log2.CallbackResult(true, null);
    }

    @Override
    public void dropSessionData(java.util.List sessionIds) {
        for (Object id : sessionIds) {
            launches.remove(String.valueOf(id));
        }
    }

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
