/*
 * Holds analytics tallies: AtomicInteger counts of captured and dropped screenshots and a map of
 * error code to AtomicInteger count. The full constructor rejects nulls and stores the given
 * objects as they are.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class AnalyticsCounters {

    public final AtomicInteger screenShotCaptureCount;
    public final AtomicInteger screenShotDroppedCount;
    /**
     * Raw map from error code strings to AtomicInteger counts; the no-argument constructor
     * supplies an empty LinkedHashMap, so iteration follows first-seen order.
     */
    public final Map capturedErrorCodes;

    public AnalyticsCounters(
            AtomicInteger _screenShotCaptureCount,
            AtomicInteger _screenShotDroppedCount,
            Map _capturedErrorCodes) {
        Intrinsics.checkNotNullParameter(_screenShotCaptureCount, "_screenShotCaptureCount");
        Intrinsics.checkNotNullParameter(_screenShotDroppedCount, "_screenShotDroppedCount");
        Intrinsics.checkNotNullParameter(_capturedErrorCodes, "_capturedErrorCodes");
        screenShotCaptureCount = _screenShotCaptureCount;
        screenShotDroppedCount = _screenShotDroppedCount;
        capturedErrorCodes = _capturedErrorCodes;
    }

    /**
     * Initializes counters.
     */
    public AnalyticsCounters() {
        this(new AtomicInteger(), new AtomicInteger(), new LinkedHashMap());
    }

}
