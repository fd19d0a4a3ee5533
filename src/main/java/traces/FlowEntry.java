package traces;

/**
 * One attribute row of an app flow (table columns flow_id, key, value) that
 * app.telemetry2.TelemetryMapper kind 2 turns into ContentValues.
 */
public final class FlowEntry {
}
