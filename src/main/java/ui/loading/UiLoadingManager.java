/*
 * Writes finished UI loading metrics to the local database and lets timestamp slots be filled in
 * on handlers kept in a small cache. persistLoadingMetric asks the wrapped handler's calculator
 * for a SessionState built from its timestamps. It keeps the state only when both times are
 * positive and every configured required attribute is positive. It then inserts one apm_ui_loading
 * row keyed by the wrapper's id, plus attribute rows under the new row id. replaceSubHandler looks
 * up a cached wrapper by activity id and fills a single timestamp slot.
 */
package ui.loading;

import apm.data.Timestamp;
import apm.data.ZeroTimestamp;

import app.cache.model.SessionState;
import app.chat.sync.LambdaDispatcher;
import app.components.SdkCore;
import app.dispatch.TaskDispatcher;
import app.dispatch4.ApplicationState;
import app.tasks3.ConditionalPropertyParcel;
import app.util2.LruCache;

import kotlin.jvm.functions.Function1;


import android.content.ContentValues;

import handlers.UiLoadingMetricHandler;


import app.db.manager.DatabaseSession;

import app.db.manager.DatabaseManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class UiLoadingManager {

    public final ApplicationState store;
    public final TaskDispatcher config;
    public final LruCache wrapperCache;

    public UiLoadingManager(ApplicationState store, ConditionalPropertyParcel metadataProvider, TaskDispatcher config) {
        this.store = store;
        this.config = config;
        // Created with capacity 5; replaceSubHandler reads only from this cache, so an activity
        // with no entry here is ignored. The metadataProvider argument is not stored.
        wrapperCache = new LruCache(5);

    }

    /**
     * Nothing is written when the calculator returns null, when either time is zero or negative,
     * when the model has no attributes, when no required keys are configured, or when the database
     * manager is unavailable.
     */
    public final void persistLoadingMetric(ScreenLoadingWrapper handlerWrapper) {
            UiLoadingMetricHandler uiLoadingMetricHandler = handlerWrapper.handler;

            SessionState model = uiLoadingMetricHandler.metricsCalculator
                    .calculate(uiLoadingMetricHandler.subHandlers);

            if (model != null && !(model.startTime <= 0 || model.endTime <= 0)) {
                SessionState filteredMetrics = null;

                // Keep the model only if every configured attribute key maps to a positive value
                Map attributes = model.attributes;
                String[] requiredKeys;
                if (attributes != null && !attributes.isEmpty()) {
                    // Required keys are consulted only when the model has attributes; otherwise
                    // requiredKeys stays null and the model is dropped.
                    requiredKeys = (String[]) config.requiredAttributeKeys;
                } else {
                    requiredKeys = null;
                }
                boolean allPositive = false;
                if (requiredKeys != null) {
                    Function1 valueOf = new LambdaDispatcher(9, model);
                    // Starting at true means an empty key array accepts the model. A single null
                    // or non-positive value, for example 0 for any key, rejects it and ends the
                    // scan.
                    allPositive = true;
                    for (Object key : requiredKeys) {
                        Long value = (Long) valueOf.invoke(key);
                        if (value == null || value <= 0L) {
                            allPositive = false;
                            break;
                        }
                    }
                }
                if (allPositive) {
                    filteredMetrics = model;
                }

                if (filteredMetrics != null) {
                    long milaTiaId = handlerWrapper.milaTiaId;
                        DatabaseManager databaseManager = SdkCore.getDatabaseManager();

                        // When no database manager is available, the metric is dropped without an
                        // error.
                        if (databaseManager != null) {
                            DatabaseSession session = databaseManager.openSession();

                            if (filteredMetrics != null) {
                                ContentValues metricValues = new ContentValues();
                                metricValues.put("ui_trace_id", milaTiaId);
                                metricValues.put("duration_micro", filteredMetrics.startTime);
                                metricValues.put("start_timestamp", filteredMetrics.endTime);
                                metricValues.put("type", filteredMetrics.state);

                                try {
                                    // The returned row id links the attribute rows to this metric;
                                    // -1 means the insert failed, so attributes are skipped.
                                    long rowId = session.insert("apm_ui_loading", metricValues);

                                    // If additional metric metadata (attributes) exist, store them
                                    HashMap metricAttributes = filteredMetrics.attributes;
                                    if (metricAttributes != null && !metricAttributes.isEmpty() && rowId != -1) {
                                        ConditionalPropertyParcel.insertAttributes(session, metricAttributes, rowId);
                                    }
                                } catch (Throwable e) {
                                    // On any failure the session is closed first and then the
                                    // original throwable is rethrown to the caller.
                                    session.close();
                                    throw e;
                                }
                                // Acquire and release the session's lock
                                synchronized (session) {
                                }
                                // On success the session is closed here, after the empty block
                                // above has waited until no other thread holds the session's
                                // monitor.
                                session.close();
                            }
                        }
                }
            }
    }

    /** Replace a sub handler for UiLoadingMetricHandler from one of the cached objects
     @param activityUuid UUID of the activity which we hold a wrapper to its UiLoadingMetricHandler
     @param timestamp Timestamp of the sub handler
     @param subHandlerIndex index of the sub handler that should be replaced
     */
    public final void replaceSubHandler(final String activityUuid, final Timestamp timestamp, final int subHandlerIndex) {
        // When no wrapper is cached under this id, the method returns without doing anything.
        ScreenLoadingWrapper handlerWrapper = (ScreenLoadingWrapper) wrapperCache.get(activityUuid);

       UiLoadingMetricHandler uiLoadingMetricHandler =
                handlerWrapper != null ? handlerWrapper.handler : null;
        if (uiLoadingMetricHandler != null) {
            Timestamp[] subHandlers = uiLoadingMetricHandler.subHandlers;
            // Out-of-range indexes, including negative ones, are ignored instead of throwing.
            if (subHandlerIndex >= 0 && subHandlerIndex < subHandlers.length) {
                // Only a slot that still holds a ZeroTimestamp is overwritten. For example, once
                // index 1 is set to a timestamp T, later calls leave it as T unless T is itself a
                // ZeroTimestamp.
                if (subHandlers[subHandlerIndex] instanceof ZeroTimestamp) {
                    subHandlers[subHandlerIndex] = timestamp;
                }
            }

        }
    }
}
