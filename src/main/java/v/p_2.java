package v;

import app.util.ErrorLogger;

/**
 * Logs a caught failure (shrunk name): the message prefix, then the failure's message, under
 * the tag.
 */
public final class p_2 {
    private p_2() {
    }

    public static void o(Exception e, StringBuilder prefix, String tag) {
        ErrorLogger.logError(tag, prefix.append(e.getMessage()).toString(), e);
    }
}
