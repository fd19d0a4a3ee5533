/*
 * Runnable that carries a target, a timestamp and a kind, and on run dispatches on kind. Kind 0
 * hands the timestamp to a TimedCallback. Kind 1 passes it to the host tracker of a SessionState
 * and then clears its pendingTask. Any other kind may report it to a ReportSink. Each branch casts
 * target, so the caller must pair each kind with the matching target type.
 */
package app.diagnostics2;

import app.holder.ValueHolder;
import app.internal.AppTaskRunner;
import app.report.ReportSink;
import app.telemetry.TelemetrySettings;
import app.wrapper.DelegateHolder;
import app.wrapper.FeatureState;

public final class DelayedTask2 implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object target;

    public DelayedTask2(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TimedCallback) this.target).onTime(this.timestamp);
                return;
            case 1:
                SessionState sessionState = (SessionState) this.target;
                long time = this.timestamp;
                ((ServiceHost) sessionState.host).getTracker().trackTime(time);
                sessionState.pendingTask = null;
                return;
            default:
                // Reports only when the building instance's state is not DISABLED, the runner's
                // secondary holder has non-null settings with nonzero flags, and its owner is
                // non-null; a failed check returns silently.
                if (DelegateHolder.getBuildingInstance().state != FeatureState.DISABLED) {
                    TelemetrySettings settings = (TelemetrySettings) ((ValueHolder) ((AppTaskRunner) this.target).secondary).value;
                    if (settings != null && settings.flags != 0) {
                        ReportSink reportSink = (ReportSink) ((AppTaskRunner) this.target).owner;
                        if (reportSink == null) {
                            return;
                        }
                        reportSink.report(this.timestamp, "", reportSink.source, "");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
