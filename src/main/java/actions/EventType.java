package actions;

import app.functions.NullaryFunction;
import app.ratingdialog.RatingDialogTracker;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * A rating-dialog detection step for RatingDialogTracker, chosen by kind. Kind 1: the store's
 * review dialog came up at the given time (µs): a new detection starts there, dropping any end
 * and keyboard time left from an earlier one. It runs on the tracker's executor.
 */
public final class EventType extends Lambda implements NullaryFunction {
    public final RatingDialogTracker tracker;
    public final long micros;
    public final int kind;

    public EventType(RatingDialogTracker tracker, long micros, int kind) {
        super(0);
        this.tracker = tracker;
        this.micros = micros;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                this.tracker.executor.execute(() -> {
                    this.tracker.startMicros = this.micros;
                    this.tracker.endMicros = null;
                    this.tracker.keyboardMicros = null;
                });
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown step kind " + this.kind);
        }
    }
}
