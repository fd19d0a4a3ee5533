/*
 * Runnable that forwards one recorded event (timestamp, event name, screen name, detail) to a
 * listener held by an AppTaskRunner. The feature must not be DISABLED, and the telemetry level
 * must allow the event for this task's mode. The config comes from the ResultHolder in the
 * runner's secondary slot, and the listener from its owner slot.
 */
package app.report;

import app.internal.AppTaskRunner;
import app.result.ResultHolder;
import app.telemetry.TelemetryConfig;
import app.wrapper.FeatureState;
import app.wrapper.DelegateHolder;

public final class ReportTask implements Runnable {
    public final int mode;
    public final AppTaskRunner owner;
    public final String eventName;
    public final String screenName;
    public final String detail;
    public final long timestamp;

    public ReportTask(AppTaskRunner ownerRef, String event, String screen, String details, long ts, int mode) {
        this.mode = mode;
        this.owner = ownerRef;
        this.eventName = event;
        this.screenName = screen;
        this.detail = details;
        this.timestamp = ts;
    }

    @Override
    public final void run() {
        // Mode 0 forwards at any non-zero telemetry level. Every other mode forwards only at level
        // exactly 2. So with level 1, mode 0 reports and mode 1 does not.
        switch (mode) {
            case 0:
                if (DelegateHolder.getBuildingInstance().state != FeatureState.DISABLED) {
                    // The casts throw ClassCastException if secondary is not a ResultHolder or its
                    // value is not a TelemetryConfig. A null value skips reporting.
                    TelemetryConfig cfg = (TelemetryConfig) ((ResultHolder) owner.secondary).value;
                    if (cfg != null && cfg.level != 0) {
                        // A null listener is skipped silently.
                        DropdownClickListener report = ((DropdownClickListener) owner.owner);
                        if (report != null) {
                            report.invoke(timestamp, eventName, screenName, detail);
                        }
                    }
                }
                break;
            default:
                if (DelegateHolder.getBuildingInstance().state != FeatureState.DISABLED) {
                    TelemetryConfig cfg2 = (TelemetryConfig) ((ResultHolder) owner.secondary).value;
                    if (cfg2 != null && cfg2.level == 2) {
                        DropdownClickListener report2 = ((DropdownClickListener) owner.owner);
                        if (report2 != null) {
                            report2.invoke(timestamp, eventName, screenName, detail);
                        }
                    }
                }
                break;
        }
    }
}
