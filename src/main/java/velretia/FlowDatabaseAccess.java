package velretia;

import app.logging.Logger2;

import app.db.manager.DatabaseManager;

import app.telemetry2.TelemetryMapper;

import app.sessions2.SessionMapper2;

import logging.ApmLogger;

import app.db.manager.DatabaseSession;

/**
 * Provides access to application flow data stored in the APM database.
 */
public final class FlowDatabaseAccess {

    /**
     * Of the constructor arguments, the manager, the APM logger, the flow mapper (kind 3) and the
     * flows reader (SessionMapper2 kind 23, readRows) are kept.
     */
    public final DatabaseManager databaseManager;
    public final TelemetryMapper flowMapper;
    public final SessionMapper2 errorReporter;
    public final ApmLogger apmLogger;

    public FlowDatabaseAccess(
            DatabaseManager databaseManager,
            ApmLogger apmLogger,
            TelemetryMapper firstProvider,
            TelemetryMapper secondProvider,
            SessionMapper2 errorReporter) {
        this.databaseManager = databaseManager;
        this.flowMapper = firstProvider;
        this.errorReporter = errorReporter;
        this.apmLogger = apmLogger;
    }

    /**
     * Opens the APM database.
     */
    public final DatabaseSession openDatabase() {
        // Every call opens a session through the manager; callers do not hold one here.
        DatabaseSession session = databaseManager.openDatabase();
        return session;
    }

    /** Stores a started flow (apm_flow); its row id. */
    public final long insertFlow(traces.TraceEntry entry) {
        return openDatabase().insert("apm_flow", (android.content.ContentValues) flowMapper.convert(entry));
    }

    /** The flows of an APM session, each with its attributes (apm_flow_attributes), in id order. */
    public final java.util.List readFlows(String apmSessionId) {
        android.database.Cursor cursor = openDatabase().rawQuery("SELECT apm_flow.*, apm_flow_attributes.key, apm_flow_attributes.value FROM apm_flow"
                + " LEFT JOIN apm_flow_attributes ON apm_flow_attributes.flow_id = apm_flow.id WHERE apm_flow.apm_session_id = ? ORDER BY apm_flow.id", new String[]{apmSessionId});
        try {
            return errorReporter.readRows(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Logs database failures to the APM logger and the diagnostics logger.
     */
    public final void logDatabaseError(String message, Throwable throwable) {
        // For message "x" this yields "APM app flow database error : x".
        String fullMessage = "APM app flow database error " + ": ".concat(message);
        apmLogger.logError(fullMessage, throwable);
        // The same text and throwable also go to the diagnostics logger at level 0.
        Logger2.log(0, fullMessage, throwable);
    }
}
