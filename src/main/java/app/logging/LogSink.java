package app.logging;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.List;

/**
 * ServiceFactory kind 4: the one shared in-memory sink of SDK log lines (bounded; the oldest line
 * goes first), read when a report attaches the SDK's own logs.
 */
public final class LogSink {
    public static final LogSink instance = new LogSink();
    public static final int MAX_LINES = 1000;

    private final ArrayDeque lines = new ArrayDeque();

    public synchronized void add(String line) {
        if (line == null) {
            return;
        }
        if (lines.size() >= MAX_LINES) {
            lines.pollFirst();
        }
        lines.addLast(line);
    }

    public synchronized List snapshot() {
        return new ArrayList(lines);
    }

    public synchronized void clear() {
        lines.clear();
    }
}
