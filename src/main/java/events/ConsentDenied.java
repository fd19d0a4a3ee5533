package events;

import app.util.ConsentPermission;

/**
 * Consent state: the user denied data collection (one shared instance).
 */
public final class ConsentDenied extends ConsentPermission {
    public static final ConsentDenied INSTANCE = new ConsentDenied();

    private ConsentDenied() {
    }

    @Override
    public String toString() {
        return "ConsentDenied";
    }
}
