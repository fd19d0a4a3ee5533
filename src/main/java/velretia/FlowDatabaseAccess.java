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
     * Of the constructor arguments, the manager, the APM logger and the error reporter are kept.
     */
    public final DatabaseManager databaseManager;
    public final SessionMapper2 errorReporter;
    public final ApmLogger apmLogger;

    public FlowDatabaseAccess(
            DatabaseManager databaseManager,
            ApmLogger apmLogger,
            TelemetryMapper firstProvider,
            TelemetryMapper secondProvider,
            SessionMapper2 errorReporter) {
        this.databaseManager = databaseManager;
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
