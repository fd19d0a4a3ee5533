package events;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK-events tracker that diagnostics3.InstabugErrorLogger.logSdkEvent posts to (through
 * InstabugBridge "ZennoNor.logSDKEvent" with an app.runner.DispatchTask2 whose primary is this
 * sink, secondary the event key and tertiary the caller's stack trace). It counts the SDK API
 * events by key until the counts are taken for the next diagnostics sync. kind is the provider
 * slot it was made for (11 = SDK events).
 */
public final class SdkEventSink {
    private static final Map COUNTS = new LinkedHashMap();

    public final int kind;

    public SdkEventSink(int kind) {
        this.kind = kind;
    }

    /** Counts count occurrences of the event key. */
    public void record(String key, int count) {
        if (key == null || count <= 0) {
            return;
        }
        synchronized (COUNTS) {
            Integer current = (Integer) COUNTS.get(key);
            COUNTS.put(key, current == null ? count : current + count);
        }
    }

    /** The counted events (key -> count), cleared. */
    public static Map drain() {
        synchronized (COUNTS) {
            Map copy = new LinkedHashMap(COUNTS);
            COUNTS.clear();
            return copy;
        }
    }
}
