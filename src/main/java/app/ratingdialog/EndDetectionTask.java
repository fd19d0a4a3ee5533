/*
 * Runnable that finishes one rating-dialog detection on whatever thread runs it. It stores the end
 * time and keyboard duration on the tracker, reports, then resets. Any Throwable from these steps
 * becomes a failure result and is logged both as a non-fatal and as an error under the IBG-Core
 * tag, so it never propagates out of run.
 */
package app.ratingdialog;

import app.media2.Logger2;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import app.util.ResultHelper;
import app.util.StreamUtils;
import app.util.ErrorLogger;

public final class EndDetectionTask implements Runnable {
    public final long endTimestampMicros;
    public final long keyboardDurationMicros;
    public final RatingDialogTracker tracker;

    public EndDetectionTask(RatingDialogTracker ratingDialogTracker, long endTimestampMicros, long keyboardDurationMicros) {
        this.tracker = ratingDialogTracker;
        this.endTimestampMicros = endTimestampMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RatingDialogTracker ratingDialogTracker = this.tracker;
        long endTimestamp = this.endTimestampMicros;
        long keyboardDuration = this.keyboardDurationMicros;
        Object result;
        try {
            // Stored on the tracker because report reads them from its fields, not from
            // parameters.
            ratingDialogTracker.endMicros = Long.valueOf(endTimestamp);
            ratingDialogTracker.keyboardMicros = Long.valueOf(keyboardDuration);
            // report must run before reset, because reset nulls startMicros, endMicros and
            // keyboardMicros and clears the EventStream that report reads.
            RatingDialogTracker.report(ratingDialogTracker);
            RatingDialogTracker.reset(ratingDialogTracker);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            String messageWithCause = StreamUtils.messageWithCause("Error while ending RatingDialogDetection ", error);
            Logger2.reportNonFatal(0, messageWithCause, error);
            ErrorLogger.error("IBG-Core", messageWithCause, error);
        }
    }
}
