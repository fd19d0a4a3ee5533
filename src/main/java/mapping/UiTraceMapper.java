package mapping;

/** As used by its caller (app.monitor.ExtraJsonWriter kind 0): maps UI traces, their web view traces through telemetryMapper. */
public final class UiTraceMapper {
    public final app.telemetry2.TelemetryMapper telemetryMapper;

    public UiTraceMapper(app.telemetry2.TelemetryMapper telemetryMapper) {
        this.telemetryMapper = telemetryMapper;
    }

    /** The clock the traces are timed with (app.components.ComponentSet kind 2 passes the system clock). */
    public policy.LruPolicy clock;

    public UiTraceMapper(policy.LruPolicy clock, app.telemetry2.TelemetryMapper telemetryMapper) {
        this(telemetryMapper);
        this.clock = clock;
    }
}
