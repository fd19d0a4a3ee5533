package com.instabug.apm;

import app.wrapper.FeatureState;
import app.wrapper.FeatureManager;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;

import java.util.ArrayList;

/**
 * The SDK's application performance monitoring module; it offers no prompt options and is on while
 * "APM" is. Started with the SDK, it tracks the app's launch (lifecycle.WrapperHolder with
 * app.launch's stages) and keeps, for the running v3 session, the ended cold launch and the app's
 * network requests (app.instabug.InstabugInterceptor); when the session ends they go out as one
 * APM session, serialized by networklog.NetworkLogSerializer (sid, os, uid, av, st, sec, sd; the
 * launch under "ls", the requests under "nts", the UI traces of com.instabug.apm.UiTraceTracker, which the UI traces feature app.ixdador.MilaTiaController adds to its activity events, under "uis", the app flows (com.instabug.apm.APM) under "ets"), to the APM sessions endpoint
 * (api.SessionEndpoints.sessionsUrl, {apm host}/api/apm/v1/sessions) as {"ses": [...]}.
 */
public class APMPlugin extends Plugin {
    private lifecycle.WrapperHolder launchTracker;
    private android.app.Application trackedApplication;
    /** The running v3 session this module keeps data for; null between sessions. */
    private volatile v3.V3Session current;
    private final java.util.List<session.LifecycleEvent> lifecycleEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<network.NetworkLog> networkLogs = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<model.SessionItem> uiTraces = new java.util.concurrent.CopyOnWriteArrayList<>();
    private UiTraceTracker uiTraceTracker;
    /** The UI traces feature: it adds the UI traces' tracker (the SDK component) to its activity events while UI traces are on. */
    private app.ixdador.MilaTiaController uiTracesFeature;
    private screenloading.ScreenLoadingFeature screenLoading;

    @Override
    public void init(android.content.Context context) {
        super.init(context);
        if (!(context.getApplicationContext() instanceof android.app.Application)) {
            return;
        }
        // A new application object (the SDK built again) is a new launch to track.
        android.app.Application application = (android.app.Application) context.getApplicationContext();
        if (application == trackedApplication) {
            return;
        }
        if (launchTracker != null) {
            trackedApplication.unregisterActivityLifecycleCallbacks(launchTracker);
            trackedApplication.unregisterActivityLifecycleCallbacks((activity.tracking.ActivityLifecycleDispatcher) uiTracesFeature.traceHandler);
            ((lifecycle.CallbacksRegistry) screenLoading.tracer).unregister((lifecycle.LifecycleCallbacks) screenLoading.activeTrace);
            lifecycleEvents.clear();
            networkLogs.clear();
            uiTraces.clear();
        }
        boolean first = launchTracker == null;
        launchTracker = new lifecycle.WrapperHolder(this::keepLaunch);
        trackedApplication = application;
        application.registerActivityLifecycleCallbacks(launchTracker);
        uiTraceTracker = new UiTraceTracker(this);
        app.components.SdkCore.setComponent(uiTraceTracker);
        uiTracesFeature = new app.ixdador.MilaTiaController(0);
        uiTracesFeature.traceHandler = new activity.tracking.ActivityLifecycleDispatcher();
        uiTracesFeature.sessionProvider = new anr.AnrReporter(0);
        uiTracesFeature.traceProvider = new anr.TraceFeatureFactory(0);
        uiTracesFeature.fallbackProvider = new app.util3.FlagFactory();
        uiTracesFeature.featureConfig = app.components.SdkCore.getApmConfigurationProvider();
        uiTracesFeature.uiTracesCache = new app.runner.EmojiTypefaceHolder(3);
        uiTracesFeature.logger = app.components.SdkCore.getLogger();
        application.registerActivityLifecycleCallbacks((activity.tracking.ActivityLifecycleDispatcher) uiTracesFeature.traceHandler);
        new app.ixdador.MilaTiaStateTask(uiTracesFeature, 0).run();
        // Screen loading starts as the feature does for a native app (ScreenLoadingStopTask's start kind): its caching callbacks.
        screenLoading = new screenloading.ScreenLoadingFeature();
        screenLoading.cacheLoader = app.dispatch4.ApplicationState.getState();
        screenLoading.connector = (listeners.TabSelectedListener) () -> (handlers.CachingCallbacksFactory) cache -> new ScreenLoadingCallbacks(cache);
        screenLoading.tracer = new lifecycle.CallbacksRegistry();
        screenLoading.logger = app.components.SdkCore.getLogger();
        screenLoading.featureFlags = app.components.SdkCore.getApmConfigurationProvider();
        screenLoading.lifecycleObserver = new app.tasks3.ConditionalPropertyParcel(0, screenLoading);
        new screenloading.ScreenLoadingStopTask(screenLoading, 0).run();
        if (first) {
            // The app flows' settings come with the SDK's features: their "apm" object's "traces"; its WebViews settings (kind 2).
            app.notify.EventDispatcher.INSTANCE.register(event -> {
                app.flows.config.VelreTiaSettings flows = event instanceof app.state.FeaturesFetchedState ? app.util.ServiceLocator.getApmConfig() : null;
                if (flows != null) {
                    org.json.JSONObject apm = null;
                    try {
                        apm = new org.json.JSONObject(((app.state.FeaturesFetchedState) event).response).optJSONObject("apm");
                    } catch (org.json.JSONException e) {
                        android.util.Log.e("IBG-APM", "features couldn't be read", e);
                    }
                    new app.flows.config.VelreTiaConfigParser(0, flows).parse(apm != null ? apm : new org.json.JSONObject());
                    new app.flows.config.VelreTiaConfigParser(2, app.components.SdkCore.getSessionStore()).parse(apm != null ? apm : new org.json.JSONObject());
                    // The UI traces' state follows the features (app.ixdador.MilaTiaStateTask's change kind).
                    new app.ixdador.MilaTiaStateTask(uiTracesFeature, 1).run();
                    // Screen loading too: started while UI monitoring is on, stopped (its callbacks and cache dropped) once off.
                    new screenloading.ScreenLoadingStopTask(screenLoading, 1).run();
                }
            });
            app.session2.SessionEventHandler.listeners.add(started -> {
                if (started) {
                    current = app.session2.SessionEventHandler.currentSession;
                } else {
                    sendSession();
                }
            });
        }
    }

    /** The started APM module, or null. */
    public static APMPlugin get() {
        return (APMPlugin) com.instabug.library.core.plugin.PluginsManager.getPlugin(APMPlugin.class);
    }

    /** Keeps an ended cold launch for the running session while APM is on. */
    void keepLaunch(app.launch.AppLaunchState launch) {
        if (!isFeatureEnabled()) {
            return;
        }
        apm.data.AppLaunchStageDetails creation = (apm.data.AppLaunchStageDetails) launch.appLaunchStages.get(apm.data.AppLaunchPhase.APP_CREATION);
        apm.data.AppLaunchStageDetails start = (apm.data.AppLaunchStageDetails) launch.appLaunchStages.get(apm.data.AppLaunchPhase.ACTIVITY_START);
        session.LifecycleEvent event = new session.LifecycleEvent();
        event.type = "cold";
        event.startTime = creation.stageStartTimeStampMicro;
        event.durationMicros = start.stageEndTimeMicro - creation.stageStartTimeMicro;
        event.screenName = start.stageScreenName;
        event.stages = new java.util.LinkedHashMap<>();
        for (apm.data.AppLaunchPhase phase : apm.data.AppLaunchPhase.values()) {
            apm.data.AppLaunchStageDetails stage = (apm.data.AppLaunchStageDetails) launch.appLaunchStages.get(phase);
            if (stage != null) {
                String name = phase.name().toLowerCase(java.util.Locale.ROOT);
                event.stages.put(name + "_st", String.valueOf(stage.stageStartTimeStampMicro));
                event.stages.put(name + "_dmus", String.valueOf(stage.stageEndTimeMicro - stage.stageStartTimeMicro));
            }
        }
        lifecycleEvents.add(event);
    }

    /** Keeps a network request of the running session while APM is on. */
    public void keepNetworkLog(network.NetworkLog log) {
        if (isFeatureEnabled() && current != null) {
            networkLogs.add(log);
        }
    }

    /** Keeps an ended UI trace of the running session while APM is on. */
    void keepUiTrace(model.SessionItem trace) {
        if (isFeatureEnabled() && current != null) {
            uiTraces.add(trace);
        }
    }

    /** The loading of the screen (by its activity key) that the screen-loading feature measured, taken from its cache; null when none. */
    app.cache.model.SessionState screenLoadingOf(String activityKey) {
        tracecache.TraceCache cache = (tracecache.TraceCache) screenLoading.traceCache;
        return cache == null ? null : (app.cache.model.SessionState) cache.entries.remove(activityKey);
    }

    /** Sends what the ended session kept as one APM session (on the "APM" executor). */
    void sendSession() {
        final v3.V3Session ended = current;
        current = null;
        if (ended == null || (lifecycleEvents.isEmpty() && networkLogs.isEmpty() && uiTraces.isEmpty())) {
            return;
        }
        final session.Session apmSession = new session.Session();
        apmSession.sessionId = ended.id;
        apmSession.os = "android " + android.os.Build.VERSION.RELEASE;
        apmSession.userId = app.state.SessionState.getUuid();
        apmSession.appVersion = app.util.AppIdentifier.getAppVersion(getAppContext());
        apmSession.startTime = ended.startTime.micros;
        apmSession.sequenceNumber = 1;
        apmSession.duration = System.currentTimeMillis() * 1000L - ended.startTime.micros;
        apmSession.lifecycleEvents = new java.util.ArrayList<>(lifecycleEvents);
        apmSession.networkLogs = new java.util.ArrayList<>(networkLogs);
        apmSession.items = new java.util.ArrayList<>(uiTraces);
        lifecycleEvents.removeAll(apmSession.lifecycleEvents);
        networkLogs.removeAll(apmSession.networkLogs);
        uiTraces.removeAll(apmSession.items);
        Pg.c_2.f("APM").execute(() -> {
            try {
                networklog.NetworkLogSerializer serializer = new networklog.NetworkLogSerializer();
                serializer.sessionTracker = new anr.TraceFeatureFactory(0);
                serializer.networkTracker = new app.login2.TabSelectedListener();
                serializer.extensions = new store.LockStore(new app.monitor.ExtraJsonWriter(new mapping.UiTraceMapper(new app.telemetry2.TelemetryMapper(10))), app.util.ServiceLocator.createPoolConfig());
                velretia.ActiveFlowTracker flows = app.util.ServiceLocator.getFlowProvider();
                apmSession.flows = flows == null ? null : flows.flowDatabase.readFlows(ended.id);
                java.util.ArrayList<session.Session> sessions = new java.util.ArrayList<>();
                sessions.add(apmSession);
                network.RequestBuilder builder = new network.RequestBuilder();
                builder.baseUrl = api.SessionEndpoints.sessionsUrl;
                builder.method = "POST";
                builder.jsonBody = new org.json.JSONObject().put("ses", serializer.serializeEvents(sessions));
                com.instabug.library.networkv2.NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new app.network.RequestCallbacks() {
                    @Override
                    public void onResponse(Object response) {
                        android.util.Log.d("IBG-APM", "APM session " + ended.id + " sent");
                    }

                    @Override
                    public void onError(Object error) {
                        android.util.Log.e("IBG-APM", "APM session " + ended.id + " couldn't be sent", (Throwable) error);
                    }
                });
            } catch (org.json.JSONException | RuntimeException e) {
                android.util.Log.e("IBG-APM", "APM session " + ended.id + " couldn't be built", e);
            }
        });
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
