package app.util;

import app.bugs.store.Handle;

/**
 * Single-method source of an event as a Handle.
 */
public interface EventProvider {
    Handle getEvent();
}
