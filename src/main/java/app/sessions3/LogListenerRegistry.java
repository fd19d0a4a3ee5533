package app.sessions3;

import java.util.ArrayList;
import java.util.Iterator;

import app.sessions3.SessionStateListener;

/**
 * Passes session state changes on to the registered listeners. A listener already in the list is
 * not added again.
 */
public final class LogListenerRegistry implements SessionStateListener {

    public final ArrayList listeners = new ArrayList();

    public final synchronized void addListener(final SessionStateListener listener) {
        ArrayList list = this.listeners;
        ArrayList target;
        if (list.contains(listener)) {
            target = null;
        } else {
            target = list;
        }

        if (target != null) {
            target.add(listener);
        }

    }

    @Override
    public final void onStateChanged(boolean isEnabled) {
        // Listeners are notified in the order they were registered. Each stored
        // SessionEventHandler is cast to SessionStateListener.
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            SessionStateListener element = (SessionStateListener) iterator.next();
            element.onStateChanged(isEnabled);
        }

    }
}
