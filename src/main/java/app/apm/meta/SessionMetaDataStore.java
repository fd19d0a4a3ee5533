package app.apm.meta;

import app.util.ErrorLogger;

/** The APM session metadata table's counters; writes hold lock, failures are logged. */
public final class SessionMetaDataStore {
    public final Object lock = new Object();

    public void handleError(Throwable error) {
        ErrorLogger.logError("IBG-APM", "Session meta data update failed: " + error.getMessage(), error);
    }
}
