package app.core;

import java.util.ArrayList;

/**
 * Collects log lines for the report being prepared: logs is null until collection starts, then
 * the lines added to it go with the report; stop() ends the collection.
 */
public final class LogCollector {
    private static final LogCollector INSTANCE = new LogCollector();

    public volatile ArrayList logs;

    private LogCollector() {
    }

    public static LogCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (logs == null) {
            logs = new ArrayList();
        }
    }

    public synchronized void stop() {
        logs = null;
    }
}
