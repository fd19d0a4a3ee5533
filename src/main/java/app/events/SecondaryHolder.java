/*
 * Holds two lazily created shared SecondaryHolder sessions, each constructed with argument 2;
 * getInstance is synchronized so racing first calls share one object.
 */
package app.events;

import app.diagnostics2.BaseSession;

public final class SecondaryHolder extends BaseSession {
    public static SecondaryHolder instance;

    public static SecondaryHolder altInstance;

    public static SecondaryHolder getAltInstance() {
        if (altInstance == null) {
            altInstance = new SecondaryHolder(2);
        }
        return altInstance;
    }

    public static synchronized SecondaryHolder getInstance() {
        if (instance == null) {
            instance = new SecondaryHolder(2);
        }
        return instance;
    }

    public SecondaryHolder(int i) {
        super(i);
    }
}
