package mapping;

/** Written from its caller (app.monitor.ExtraJsonWriter kind 0): maps UI traces, their web view traces through telemetryMapper. */
public final class UiTraceMapper {
    public final app.telemetry2.TelemetryMapper telemetryMapper;

    public UiTraceMapper(app.telemetry2.TelemetryMapper telemetryMapper) {
        this.telemetryMapper = telemetryMapper;
    }
}
