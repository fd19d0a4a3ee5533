package app.components;

import android.content.Context;

import app.concurrent2.IoExecutor;
import app.db.manager.DatabaseManager;
import app.wrapper.AppContextProvider;
import logging.ApmLogger;

import java.lang.ref.Reference;
import java.util.concurrent.Executor;

/**
 * The SDK's service locator for its monitoring features (APM traces, sessions, web views):
 * shared services are taken from here, and single instances held weakly in its reference fields.
 */
public final class SdkCore {
    /** Shared APM fragment-spans cache manager and its events cache (created lazily by glide.c_2). */
    public static anr.TraceFeatureFactory loggingSink;
    public static r8.EventsCacheHandler sharedState;
    public static volatile Reference listenerRef;
    public static volatile Reference sessionTrackerRef;
    public static Reference cachedRef;
    private static ApmLogger apmLogger;
    private static eventbus.EventComponentRegistrar eventRegistrar;

    private SdkCore() {
    }

    public static Context getApplicationContext() {
        return AppContextProvider.getApplicationContext();
    }

    public static Context getAppContext() {
        return getApplicationContext();
    }

    /** The SDK database's manager, or null while there is no application context to open it. */
    public static DatabaseManager getDatabaseManager() {
        Context context = getApplicationContext();
        if (context == null) {
            return null;
        }
        DatabaseManager.init(context);
        return DatabaseManager.getInstance();
    }

    /** One thread per name: tasks posted under the same name run in order. */
    public static Executor getSingleThreadExecutor(String name) {
        return IoExecutor.getSingleThreadExecutor(name);
    }

    /** The single thread that web-view trace work runs on, in order. */
    public static Executor createWebViewExecutor() {
        return getSingleThreadExecutor("ibg-web-view-executor");
    }

    private static app.galrario.GalraRioConfig webViewConfig;

    /** The WebView traces' configuration (app.galrario.GalraRioConfig over the APM preferences), made once the application context is known. */
    private static tracing.WebViewTraceCollector webViewTraces;

    /** Where the WebView traces are collected: made with the app context, null before there is one. */
    public static synchronized tracing.WebViewTraceCollector getSessionRepository() {
        if (webViewTraces == null && getApplicationContext() != null) {
            webViewTraces = new tracing.WebViewTraceCollector();
        }
        return webViewTraces;
    }

    private static app.feedback.SessionTask uploader;

    /**
     * The WebView traces' uploader (app.monitor.TraceSourceFactory): made with the traces'
     * collector, it keeps the listeners handed to it (app.listener.ListenerTask) in its primary,
     * in order on its own executor; null while there is no collector.
     */
    public static synchronized app.feedback.SessionTask getUploader() {
        if (uploader == null && getSessionRepository() != null) {
            app.feedback.SessionTask task = new app.feedback.SessionTask();
            task.primary = new java.util.LinkedHashSet();
            task.executor = new util.executor.NamedExecutorService(IoExecutor.getInstance().orderedExecutor, "ibg-web-view-uploader");
            uploader = task;
        }
        return uploader;
    }

    public static synchronized app.galrario.GalraRioConfig getSessionStore() {
        Context context = getApplicationContext();
        if (webViewConfig == null && context != null) {
            webViewConfig = new app.galrario.GalraRioConfig(settings2.FeatureFlags.getInstance(), null,
                    new storage.Preferences(context.getSharedPreferences(settings2.FeatureFlags.PREFS_NAME, Context.MODE_PRIVATE)));
        }
        return webViewConfig;
    }

    public static Executor getExecutorFor(String name) {
        return getSingleThreadExecutor(name);
    }

    /** The referenced object, or null for a null or cleared reference. */
    public static Object dereference(Reference reference) {
        return reference == null ? null : reference.get();
    }

    /** The APM features' shared logger. */
    public static synchronized ApmLogger getApmLogger() {
        if (apmLogger == null) {
            apmLogger = new ApmLogger();
        }
        return apmLogger;
    }

    /** The SDK's shared event registrar (app.util.ApmConfigProvider), made on first use. */
    public static synchronized eventbus.EventComponentRegistrar getEventRegistrar() {
        if (eventRegistrar == null) {
            eventRegistrar = new eventbus.EventComponentRegistrar();
        }
        return eventRegistrar;
    }

    public static ApmLogger getCacheStore() {
        return getApmLogger();
    }

    private static final SdkCore INSTANCE = new SdkCore();

    /** The report keys of the features whose report schedulers are active (app.reporting). */
    public final java.util.Set reportKeys = java.util.Collections.synchronizedSet(new java.util.HashSet());

    /** The locator itself (its services are static). */
    public static SdkCore getInstance() {
        return INSTANCE;
    }

    /** The APM configuration provider (the monitoring features' remote flags and limits). */
    public static settings2.FeatureFlags getApmConfigurationProvider() {
        return settings2.FeatureFlags.getInstance();
    }

    /** The APM settings, under the name the compose session cache calls. */
    public static settings2.FeatureFlags getSettings() {
        return getSettingsProvider();
    }

    public static settings2.FeatureFlags getSettingsProvider() {
        return getApmConfigurationProvider();
    }

    public static settings2.FeatureFlags getFeatureFlags() {
        return getApmConfigurationProvider();
    }

    /** The APM logger (the same one getApmLogger gives). */
    public static ApmLogger getLogger() {
        return getApmLogger();
    }

    private static text.TextDecoder timeSource;

    /** The APM time source (text.TextDecoder kind 0), made on first use. */
    public static synchronized text.TextDecoder getTextDecoder() {
        if (timeSource == null) {
            timeSource = new text.TextDecoder(0);
        }
        return timeSource;
    }

    /** Whether the SDK is enabled (not disabled by the app or the server). */
    public static boolean isEnabled() {
        return app.dispatch4.ReplayConfigProvider.getInstance().enabled;
    }

    /** The APM database handler shared by the APM stores (made on first use). */
    public static app.handler.MultiTypeHandler handlerInstance;
    private static final sessionstore.SessionMetaStore SESSION_META_STORE = new sessionstore.SessionMetaStore();

    /** The APM session metadata counters. */
    public static sessionstore.SessionMetaStore getSessionMetaStore() {
        return SESSION_META_STORE;
    }

    private static app.config2.FeatureFlagsStore configStore;

    /** The feature flags settings (mode, store limit), made on first use. */
    public static synchronized app.config2.FeatureFlagsStore getConfigStore() {
        if (configStore == null) {
            configStore = new app.config2.FeatureFlagsStore();
        }
        return configStore;
    }

    private static app.featureflags.FeatureFlagsRepository featureFlagsProvider;

    /** The app's feature flags repository (its settings, the SDK database's features_flags table, the ordered executor), made once. */
    public static synchronized app.featureflags.FeatureFlagsRepository getFeatureFlagsProvider() {
        if (featureFlagsProvider == null) {
            featureFlagsProvider = new app.featureflags.FeatureFlagsRepository(getConfigStore(),
                    new storage.FeatureFlagsDatabase(session.ServiceRegistry.getDatabase()), app.providers.PrefsFactory.getOrderedExecutor());
        }
        return featureFlagsProvider;
    }

    private static component.SdkComponent component;

    /** The SDK's shared component, made on first use (callers hold the SdkCore lock). */
    public static synchronized void setComponent(component.SdkComponent sdkComponent) {
        component = sdkComponent;
    }

    public static synchronized component.SdkComponent getComponent() {
        if (component == null) {
            component = new component.SdkComponent();
        }
        return component;
    }

    /** The APM preferences (settings2.FeatureFlags'), null before the application context is known. */
    public static android.content.SharedPreferences getPreferences() {
        return getApmConfigurationProvider().prefs;
    }

    /** The APM session metadata store (the same as getSessionMetaStore). */
    public static sessionstore.SessionMetaStore getAccountStore() {
        return SESSION_META_STORE;
    }

    /** The APM transport client; its holders (velretia.ActiveFlowTracker) call none of it, so there is none. */
    public static app.session4.MetricsRecorder getTransportClient() {
        return null;
    }

    private static final app.holder.ExperimentTask DISPATCHER = new app.holder.ExperimentTask();

    /** The set of pending report requests the report schedulers share (app.reporting.ReportScheduler). */
    public static app.holder.ExperimentTask getDispatcher() {
        return DISPATCHER;
    }

    private static final app.registry.TaskRegistry TASK_REGISTRY = new app.registry.TaskRegistry();

    /** The registry of the app flows' pending tasks that the report schedulers share. */
    public static app.registry.TaskRegistry getDeviceInfo() {
        return TASK_REGISTRY;
    }
}
