package app.crashdiagnostics;

import app.features2.DiagnosticsAvailability;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The crash diagnostics services; settings is made on first use. */
public final class DiagnosticsLocator {
    public static final Lazy settings = LazyKt.lazy(DiagnosticsAvailability::new);

    private DiagnosticsLocator() {
    }
}
