package coreevents;

import app.state.StateKey;

/** Core events about the database; ENCRYPTION_CHANGED is sent when its encryption setting changes. */
public final class DatabaseEvent extends StateKey {
    public static final DatabaseEvent ENCRYPTION_CHANGED = new DatabaseEvent("encryption_changed");

    private DatabaseEvent(String name) {
        super(name);
    }
}
