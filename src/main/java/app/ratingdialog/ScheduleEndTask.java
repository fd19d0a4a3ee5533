/*
 * Zero-argument function that, when invoked, hands a new EndDetectionTask with the captured end
 * time and keyboard duration to the tracker's executor. It returns Unit at once, without waiting
 * for the task.
 */
package app.ratingdialog;

import app.functions.NullaryFunction;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ScheduleEndTask extends Lambda implements NullaryFunction {
    public final long endMicros;
    public final long keyboardMicros;
    public final RatingDialogTracker tracker;

    public ScheduleEndTask(RatingDialogTracker ratingDialogTracker, long endMicros, long keyboardMicros) {
        super(0);
        this.tracker = ratingDialogTracker;
        this.endMicros = endMicros;
        this.keyboardMicros = keyboardMicros;
    }

    @Override // app.functions.NullaryFunction
    public final Object invoke() {
        RatingDialogTracker ratingDialogTracker = this.tracker;
        // Report and reset run on the executor's thread rather than the caller's, so their
        // failures are caught and logged inside EndDetectionTask.
        ratingDialogTracker.executor.execute(new EndDetectionTask(ratingDialogTracker, this.endMicros, this.keyboardMicros));
        return Unit.INSTANCE;
    }
}
