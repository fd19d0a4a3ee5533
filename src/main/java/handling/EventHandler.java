package handling;

import app.cachekey.PrefixedKey;
import diagnostics2.EventLogger;

/**
 * As used by its caller (app.diagnostics.DiagnosticsPlugin): hands a diagnostics event to the
 * SDK event counts (diagnostics2.EventLogger).
 */
public final class EventHandler {
    public static void handle(PrefixedKey event) {
        EventLogger.logEvent(event);
    }
}
