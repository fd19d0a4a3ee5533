/*
 * Supplies a Handle on demand through its single getEvent method.
 */
package app.util;

import app.handles.Handle;

public interface EventProvider {
    Handle getEvent();
}
