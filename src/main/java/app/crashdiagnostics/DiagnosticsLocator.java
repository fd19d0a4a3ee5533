package app.crashdiagnostics;

import app.features2.DiagnosticsAvailability;
import app.features2.FeaturesResponseHandler;
import handling.EventHandler;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The crash diagnostics services; settings is made on first use. The diagnostics plugin
 * (app.diagnostics.DiagnosticsPlugin) reads its executor, its event handler and its config handler
 * (the features answer's "crashes" "exit_info", FeaturesResponseHandler kind 0).
 */
public final class DiagnosticsLocator {
    public static final Lazy settings = LazyKt.lazy(DiagnosticsAvailability::new);
    public static final Object executor = app.concurrent2.IoExecutor.getSingleThreadExecutor("diagnostics");
    public static final Lazy configHandler = LazyKt.lazy(() -> new FeaturesResponseHandler(0));
    private static final EventHandler eventHandler = new EventHandler();

    private DiagnosticsLocator() {
    }

    public static EventHandler getEventHandler() {
        return eventHandler;
    }
}
