package reports;

import app.util.ErrorLogger;

/**
 * A job on a sent report (kind 6): records in the SDK log that the crash-type report was sent,
 * with its type, error name and server token.
 */
public final class CrashDataJob implements Runnable {
    public final int kind;
    public final CrashData data;

    public CrashDataJob(int kind, CrashData data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        ErrorLogger.debug("IBG-CR", data.typeName + " " + data.errorName + " sent: " + data.message + " (token " + data.serverToken + ")");
    }
}
