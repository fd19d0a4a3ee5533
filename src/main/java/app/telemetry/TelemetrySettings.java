package app.telemetry;

/** The telemetry settings app.diagnostics2.DelayedTask2 reads: their flags (0: nothing is reported). */
public class TelemetrySettings {
    public int flags;
}
