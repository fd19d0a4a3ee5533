/*
 * Performs one step of the screen loading feature on its owning ScreenLoadingFeature, chosen by
 * the action code fixed at construction. Each step reads and writes the owner's public fields
 * directly, so it relies on the same traceCache, activeTrace and screenTrace markers that start
 * and initCaches check. Failures while stopping or caching become result objects and are logged,
 * not thrown.
 */
package screenloading;

import app.clips.ui2.LoggingHelper;
import app.tasks3.ConditionalPropertyParcel;
import app.util.ResultHelper;
import callbacks.CachingLoadingCallbacks;
import callbacks.LoadingCallbacks;
import lifecycle.CallbacksRegistry;
import logging.ApmLogger;
import app.result.ResultUnwrapper;
import kotlin.Unit;
import settings2.FeatureFlags;
import app.cache.model.SessionState;
import tracecache.TraceCache;

import java.util.Map;
import java.util.Set;

/**
 * Runs one action of the screen loading feature: 0 starts it when enabled, 1 starts or stops it,
 * any other value caches the pending traces.
 */
public final class ScreenLoadingStopTask implements Runnable {

    /**
     * 0, 1 or any other value; only 0 and 1 have their own cases in run.
     */
    public final int action;

    public final ScreenLoadingFeature owner;

    public ScreenLoadingStopTask(ScreenLoadingFeature feature, int action) {
        this.action = action;
        this.owner = feature;
    }

    @Override
    public final void run() {
        int action = this.action;
        ScreenLoadingFeature owner = this.owner;
        switch (action) {
            case 0:
                {
                    // With UI monitoring disabled, action 0 does nothing at all, unlike action 1,
                    // which then stops the feature.
                    if (((FeatureFlags) owner.featureFlags).isUiMonitoringEnabled()) {
                        owner.start();
                        break;
                    }
                    break;
                }
            case 1:
                {
                    if (((FeatureFlags) owner.featureFlags).isUiMonitoringEnabled()) {
                        owner.start();
                        break;
                    } else {
                        // Stop path, taken when action 1 finds UI monitoring disabled; it runs
                        // even if nothing was registered, since each unregister is guarded by a
                        // null check.
                        Object outcome;
                        try {
                            CachingLoadingCallbacks activeCallbacks = (CachingLoadingCallbacks) owner.activeTrace;
                            CallbacksRegistry registry = (CallbacksRegistry) owner.tracer;
                            try {
                                if (activeCallbacks != null) {
                                    registry.unregister(activeCallbacks);
                                }
                                TraceCache traceCache = (TraceCache) owner.traceCache;
                                if (traceCache != null) {
                                    // Clearing drops the pending entries, which the default action
                                    // would otherwise have passed to cacheTrace.
                                    traceCache.entries.clear();
                                }
                                // Nulling these lets a later initCaches create a new cache and
                                // register new caching callbacks, since it only acts on null
                                // fields.
                                owner.activeTrace = null;
                                owner.traceCache = null;
                                LoadingCallbacks screenCallbacks = (LoadingCallbacks) owner.screenTrace;
                                if (screenCallbacks != null) {
                                    registry.unregister(screenCallbacks);
                                }
                                owner.screenTrace = null;
                                ConditionalPropertyParcel lifecycleObserver =
                                        (ConditionalPropertyParcel) owner.lifecycleObserver;
                                // Called on every stop; if lifecycleObserver is null the resulting
                                // exception is logged, but the fields above are already cleared by
                                // then.
                                lifecycleObserver.stopObserving();
                                outcome = Unit.INSTANCE;
                            } catch (Throwable th) {
                                outcome = ResultHelper.failure(th);
                            }
                        } catch (Throwable th2) {
                            outcome = ResultHelper.failure(th2);
                        }
                        Throwable error = ResultUnwrapper.exceptionOf(outcome);
                        if (error != null) {
                            LoggingHelper.logError((ApmLogger) owner.logger, "Error while stopping screenLoading feature", error);
                            break;
                        }
                    }
                    break;
                }
            default:
                Object cachingOutcome;
                try {
                    TraceCache traceCache = (TraceCache) owner.traceCache;
                    if (traceCache != null) {
                        Map entries = traceCache.entries;
                        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                            // Each value is passed to cacheTrace as a SessionState and the keys
                            // are ignored; if cacheTrace throws, the loop stops, entries stay
                            // uncleared and the error is logged below.
                            traceCache.cacheTrace((SessionState) entry.getValue());
                        }
                        // Cleared only after every entry was cached, so a second run of this
                        // action finds nothing left to cache.
                        entries.clear();
                    }
                    cachingOutcome = Unit.INSTANCE;
                } catch (Throwable th3) {
                    cachingOutcome = ResultHelper.failure(th3);
                }
                Throwable cachingError = ResultUnwrapper.exceptionOf(cachingOutcome);
                if (cachingError != null) {
                    LoggingHelper.logError((ApmLogger) owner.logger, "An error occurred while caching screenLoading traces", cachingError);
                }
                break;
        }
    }
}
