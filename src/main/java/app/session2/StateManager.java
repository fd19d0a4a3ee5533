/*
 * Holds the current consent permission in a volatile static field and announces changes on the
 * event bus. setState stores the value and posts the matching event under the instance's lock, so
 * updates post events in the order they were stored.
 */
package app.session2;

import app.util.ConsentPermission;
import app.util.EventBus;

import consent.ConsentDeniedEvent;
import consent.ConsentGrantedEvent;

import events.ConsentDenied;
import events.ConsentGranted;

public final class StateManager {
    public static volatile ConsentPermission state;
    public static final StateManager INSTANCE;

    public final void setState(ConsentPermission updatedPermission) {
        synchronized(this) {
            state = updatedPermission;
            if (updatedPermission instanceof ConsentGranted) {
                EventBus.post(ConsentGrantedEvent.INSTANCE);
            } else if (updatedPermission.equals(ConsentDenied.INSTANCE)) {
                EventBus.post(ConsentDeniedEvent.INSTANCE);
            }

        }
    }

    static {
        StateManager instance = new StateManager();
        INSTANCE = instance;
    }

    /** Guards currentState. */
    public static final Object LOCK = new Object();

    /** The v3 session state: a sessions.SessionWrapper while a session runs; read under LOCK. */
    public static volatile Object currentState;
}
