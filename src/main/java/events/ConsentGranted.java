package events;

import app.util.ConsentPermission;

/**
 * Consent state: the user granted data collection.
 */
public final class ConsentGranted extends ConsentPermission {
    @Override
    public String toString() {
        return "ConsentGranted";
    }
}
