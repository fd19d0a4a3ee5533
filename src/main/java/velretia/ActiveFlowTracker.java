/*
 * Records app flows in the apm_flow table: startFlow inserts a row, endFlow marks a name's open
 * row ended, and endActiveFlows stamps an end reason on every open row. Rows are tied to the
 * current launch through getAppLaunchId, and the updates select only rows of that launch with
 * is_ended 0. Database failures are caught and passed to logDatabaseError, so none reach the
 * caller.
 */
package velretia;

import android.content.ContentValues;

import app.flows.config.VelreTiaConfig;
import app.flows.config.VelreTiaSettings;
import app.util.LazyFactory;
import app.util.ResultHelper;
import instabug.util.SafeLazy;
import logging.ApmLogger;
import app.session4.MetricsRecorder;
import kotlin.Result;
import app.result.ResultUnwrapper;
import sessionstore.SessionMetaStore;

/**
 * Tracks and updates active application flows within the APM database.
 */
public final class ActiveFlowTracker {

    public final FlowDatabaseAccess flowDatabase;
    public final SessionMetaStore config;
    public final MetricsRecorder metricsRecorder;
    public final VelreTiaSettings appStateProvider;
    public final ApmLogger logger;
    /**
     * Built around AppLaunchIdSupplier, which returns AppLaunchIdHolder's appLaunchId; read
     * through getAppLaunchId.
     */
    public final SafeLazy appLaunchId;

    /**
     * Creates a tracker with the required dependencies.
     */
    public ActiveFlowTracker(
            FlowDatabaseAccess flowDatabaseAccess,
            SessionMetaStore sessionMetaStore,
            MetricsRecorder metricsRecorder,
            VelreTiaSettings state,
            ApmLogger logger) {
        this.flowDatabase = flowDatabaseAccess;
        this.config = sessionMetaStore;
        this.metricsRecorder = metricsRecorder;
        this.appStateProvider = state;
        this.logger = logger;
        AppLaunchIdSupplier supplier = new AppLaunchIdSupplier(0);
        this.appLaunchId = LazyFactory.create(supplier);
    }

    /**
     * Sets the end reason and background state of the flows of this launch that have not ended.
     * Returns whether any flow was updated, or null when app flows are disabled.
     */
    public final Boolean endActiveFlows(int endReason, Boolean isBackground) {
        Integer reason = endReason;
        Boolean result = null;
        // The boxed reason is never null, so this tests only whether app flows are enabled; when
        // they are not, null is returned.
        if ((((VelreTiaConfig) appStateProvider).isEnabled() ? reason : null) != null) {
            String appLaunchIdValue = getAppLaunchId();
            Object successOrNull;
            Object rawResult;
            try {
                ContentValues values = new ContentValues();
                values.put("end_reason", Integer.valueOf(endReason));
                // A null isBackground leaves is_background out of the update, so the rows keep
                // their stored value.
                if (isBackground != null) {
                    values.put("is_background", isBackground);
                }
                String[] selectionArgs = new String[]{appLaunchIdValue};
                String where = "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0";
                rawResult =
                        flowDatabase
                                .openDatabase()
                                .update("apm_flow", values, where, selectionArgs);
            } catch (Throwable throwable) {
                rawResult = ResultHelper.failure(throwable);
            }
            // A failed update is logged here and then counted as zero updated rows below.
            Throwable error = ResultUnwrapper.exceptionOf(rawResult);
            if (error != null) {
                flowDatabase.logDatabaseError("set active app flows end reason", error);
            }
            if (!(rawResult instanceof Result.Failure)) {
                successOrNull = rawResult;
            } else {
                successOrNull = null;
            }
            Integer updatedCount = (Integer) successOrNull;
            // Example: the update reports 3 rows, so the result is true; 0 rows or a failed update
            // give false, keeping null for the disabled case only.
            int count = updatedCount != null ? updatedCount : 0;
            result = Boolean.valueOf(count > 0);
        }
        return result;
    }

    /** Stores a flow started under name in the running session; nothing while app flows are disabled. */
    public final void startFlow(String name, long startTimeStampMicros, long startTimeMicros) {
        if (!appStateProvider.isEnabled()) {
            return;
        }
        v3.V3Session session = app.session2.SessionEventHandler.currentSession;
        // Without a current session, the flow is stored with a null session id in both places the
        // TraceEntry constructor takes it.
        String sessionId = session != null ? session.id : null;
        try {
            flowDatabase.insertFlow(new traces.TraceEntry(name, startTimeStampMicros, startTimeMicros, getAppLaunchId(), sessionId, sessionId, false));
        } catch (Throwable throwable) {
            // The insert's row id is not used, and a failure is only logged, so the caller cannot
            // tell that the flow was not stored.
            flowDatabase.logDatabaseError("start app flow", throwable);
        }
    }

    /** Ends this launch's open flow of that name at endTimeMicros. */
    public final void endFlow(String name, long endTimeMicros) {
        try {
            ContentValues values = new ContentValues();
            values.put("end_time_mu", Long.valueOf(endTimeMicros));
            values.put("is_ended", Boolean.TRUE);
            // Unlike the other two methods, this runs whether or not app flows are enabled; every
            // open row of this launch with the given name is ended, so two open flows sharing a
            // name both end here.
            flowDatabase.openDatabase().update("apm_flow", values, "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0", new String[]{name, getAppLaunchId()});
        } catch (Throwable throwable) {
            flowDatabase.logDatabaseError("end app flow", throwable);
        }
    }

    /**
     * Returns the launch id as a String from the SafeLazy; the insert and both updates use it to
     * limit rows to this launch.
     */
    public final String getAppLaunchId() {
        return (String) appLaunchId.getValue();
    }
}
