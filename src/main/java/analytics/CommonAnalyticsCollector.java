/*
 * Counts analytics events into the mutable AnalyticsCounters held in analyticsData. Error events
 * bump a per-code counter, screenshot captured and dropped events bump their tallies, and a
 * session reset swaps in fresh zeroed counters. Readers such as RensaFenAnalyticsCollector read
 * analyticsData directly, so after a reset later reads see the new object, while anyone still
 * holding the old one keeps the old counts.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

import app.disposable.Subscriber;
import app.media2.Logger2;
import app.runner.KeySetView;
import app.util.ErrorLogger;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommonAnalyticsCollector implements Subscriber {

    public AnalyticsCounters analyticsData;

    /**
     * Handles an AnalyticsEvent and updates the analyticsData accordingly.
     *
     * @param o AnalyticsEvent to be handled.
     */
    @Override
    public final void accept(Object o) {
        AnalyticsEvent event = (AnalyticsEvent) o;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof ErrorEvent) {
            AnalyticsCounters counters = analyticsData;
            ErrorEvent error = (ErrorEvent) event;
            String errorCode = error.errorCode;
            // Error code 583 is also reported as non-fatal, using a new KeySetView throwable when
            // the event carries none.
            if (errorCode.equals("583")) {
                Throwable throwable = error.throwable;
                if (throwable == null) {
                    throwable = new KeySetView(
                            "An error happened due to unknown exception",
                            null);
                }
                Logger2.reportNonFatal(0, "Unknown exception happened", throwable);
            }
            Map errorCodes = counters.capturedErrorCodes;
            // A missing code starts at zero before the increment, so the first 583 event leaves
            // {583=1} and the second leaves {583=2}.
            if (!errorCodes.containsKey(errorCode)) {
                errorCodes.put(errorCode, new AtomicInteger());
            }
            AtomicInteger value = (AtomicInteger) (errorCodes.get(errorCode));
            if (value != null) {
                value.incrementAndGet();
            }
        } else if (event instanceof ScreenshotCapturedEvent) {
            analyticsData.screenShotCaptureCount.incrementAndGet();
        } else if (event instanceof ScreenshotDroppedEvent) {
            analyticsData.screenShotDroppedCount.incrementAndGet();
        } else if (event instanceof SessionResetEvent) {
            analyticsData = new AnalyticsCounters();
        } else {
            ErrorLogger.log("IBG-Core", "CommonAnalyticsCollector tracks all relevant events");
        }
    }

}
