package traces;

/**
 * An app flow to be stored (columns name, start times, app launch id, APM and first core session
 * ids, is_background) that app.telemetry2.TelemetryMapper kind 3 turns into ContentValues.
 */
public final class TraceEntry {
}
