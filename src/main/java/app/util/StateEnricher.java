package app.util;

import app.telemetry.Report;

/**
 * Completes a captured report state with what the SDK knows now: the report's metadata (device
 * facts) when it has none.
 */
public final class StateEnricher {
    private StateEnricher() {
    }

    public static void enrich(Report state) {
        if (state != null && state.metadata == null) {
            state.metadata = new Report.Metadata(MetadataProvider.snapshot().toString());
        }
    }
}
