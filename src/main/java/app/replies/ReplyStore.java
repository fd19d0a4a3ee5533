package app.replies;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat replies written while offline, waiting to be sent.
 */
public final class ReplyStore {
    private static final List<Object> pending = new ArrayList<>();

    private ReplyStore() {
    }

    public static synchronized List pendingMessages() {
        return new ArrayList<>(pending);
    }

    public static synchronized void add(Object message) {
        pending.add(message);
    }

    public static synchronized void remove(Object message) {
        pending.remove(message);
    }
}
