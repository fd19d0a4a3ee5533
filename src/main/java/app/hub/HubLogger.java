package app.hub;

import app.logging.CoreLog;

/** The logger a data hub writes its "[Hub]" lines through. */
public class HubLogger {
    public void log(String message) {
        CoreLog.verbose("[Hub] " + message);
    }
}
