/*
 * A callback that gets each Handle event through onEvent.
 */
package app.util;

import app.handles.Handle;

public interface Listener {
   void onEvent(Handle handle);
}
