/*
 * Fans each event out to its listeners in list order. The constructor seeds the list with one
 * EventUploader built from the given context and config.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import app.handles.Handle;

public final class ListenerGroup implements Listener {
   public final ArrayList listeners = new ArrayList();

   public ListenerGroup(Context context, UploadConfig config) {
      super();
      this.listeners.add(new EventUploader(context, config));
   }

   @Override
   public final void onEvent(Handle handle) {
      // Listeners are called in insertion order; if one throws, the rest of the list does not get
      // the event.
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((Listener)iterator.next()).onEvent(handle);
      }

   }
}
