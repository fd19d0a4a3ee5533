/*
 * Keeps the objects and registered callbacks of the screen loading feature and registers one of
 * two callback kinds with the registry held in tracer. start() chooses by ApplicationState's state
 * code: at 2 it builds a trace cache and registers caching callbacks through initCaches, otherwise
 * it registers a processor from traceProvider. The screenTrace, activeTrace and traceCache fields
 * act as markers where non-null means already set up, and ScreenLoadingStopTask clears them on
 * stop so a later start registers afresh.
 */
package screenloading;

import anr.TraceFeatureFactory;
import app.clips.ui2.LoggingHelper;
import app.util.ResultHelper;
import app.dispatch4.ApplicationState;
import callbacks.CachingLoadingCallbacks;
import callbacks.LoadingCallbacks;
import app.components.SdkCore;
import handlers.CachingCallbacksFactory;
import lifecycle.CallbacksRegistry;
import lifecycle.LifecycleCallbacks;
import listeners.TabSelectedListener;
import logging.ApmLogger;
import app.result.ResultUnwrapper;
import kotlin.Unit;
import tracecache.TraceCache;

/**
 * Holds the state of the screen loading feature and registers its callbacks.
 */
public final class ScreenLoadingFeature {
    public Object featureFlags;
    public Object componentProvider;
    public Object connector;
    public Object traceProvider;
    /**
     * Cast to CallbacksRegistry on use; both callback kinds are registered on it here and
     * unregistered from it by the stop task.
     */
    public Object tracer;
    public Object cacheLoader;
    public Object lifecycleObserver;
    public Object logger;
    /**
     * Caching callbacks registered by initCaches; null until then and again after a stop.
     */
    public Object activeTrace;
    public Object traceCache;
    /**
     * Processor callbacks registered by start when the state code is not 2; null means none is
     * registered.
     */
    public Object screenTrace;
    /** The event format version (10 for the telemetry events app.chat.sync.TaskRunnable builds). */
    public int version;
    /** Set by app.util.ApmConfigProvider.createConfiguration: the feature's own dependencies. */
    public Object settingsProvider;
    public Object executor;
    public Object traceFeatureFactory;
    public Object actionFactory;
    public Object lifecycleDispatcher;
    public Object applicationState;
    public Object eventRegistrar;
    public Object apmLogger;

    /**
     * Registers the screen loading callbacks once; when the state code is 2 the caching
     * callbacks are set up instead.
     */
    public void start() {
        Object result;
        try {
            if (ApplicationState.getState(SdkCore.getAppContext()) == 2) {
                initCaches();
            } else {
                LoadingCallbacks existingTrace = (LoadingCallbacks) screenTrace;
                if (existingTrace == null) {
                    TraceFeatureFactory factory = (TraceFeatureFactory) traceProvider;
                    Object newTrace = factory.createProcessor();
                    CallbacksRegistry registry = (CallbacksRegistry) tracer;
                    registry.register((LifecycleCallbacks) newTrace);
                    screenTrace = (LoadingCallbacks) newTrace;
                }
            }
            // Success and failure both end as a result object, so any exception from the branch
            // above, including one from initCaches, is logged below and never reaches the caller.
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = ResultHelper.failure(t);
        }
        Throwable throwable = ResultUnwrapper.exceptionOf(result);
        if (throwable != null) {
            LoggingHelper.logError((ApmLogger) logger, "Error while starting ScreenLoading feature", throwable);
        }
    }

    /**
     * Creates the trace cache if needed and registers the caching callbacks once.
     */
    public void initCaches() {
        if (this.traceCache == null) {
            this.traceCache = (TraceCache) ((ApplicationState) cacheLoader).createTraceCache();
        }
        TraceCache traceCache = (TraceCache) this.traceCache;
        // If createTraceCache returned null, no caching callbacks are registered and the next call
        // tries to create the cache again.
        if (traceCache != null && activeTrace == null) {
            TabSelectedListener listener = (TabSelectedListener) connector;
            CachingCallbacksFactory callbacksFactory = (CachingCallbacksFactory) listener.getCallbacksFactory();
            Object newActiveTrace = callbacksFactory.create(traceCache);
            CallbacksRegistry registry = (CallbacksRegistry) tracer;
            registry.register((LifecycleCallbacks) newActiveTrace);
            activeTrace = (CachingLoadingCallbacks) newActiveTrace;
        }
    }
}
