/*
 * Runnable that writes a batch of events to the cache manager from ServiceProvider.shared. It
 * inserts the batch when kind is 0 and updates it for any other kind. Both paths hold the
 * "sdk_events_lock" monitor while the storage call runs.
 */
package events2;

import java.util.ArrayList;

import crash.early.EarlyCrashHelper;

import providers.ServiceProvider;

public final class EventsRunnable implements Runnable {

    /**
     * Lock guarding access to the event storage.
     */
    private static final String sdk_events_lock = "sdk_events_lock";

    public final int kind;

    public final ArrayList events;

    public EventsRunnable(EarlyCrashHelper crashLogger, ArrayList events, int arity) {
        this.kind = arity;
        this.events = events;
    }

    private final void insertLocked() {
        ArrayList events = this.events;
        // String literals are interned, so this locks the same object as EventsTask's lock of the
        // same text. Storage writes from both classes are therefore serialized.
        synchronized(sdk_events_lock) {
            ServiceProvider sdkFactory = ServiceProvider.shared;
            EventStorage eventsManager = sdkFactory.createCacheManager();
            eventsManager.insertEvents(events);
        }
    }

    private final void updateLocked() {
        ArrayList events = this.events;
        synchronized(sdk_events_lock) {
            ServiceProvider sdkFactory = ServiceProvider.shared;
            EventStorage eventsManager = sdkFactory.createCacheManager();
            eventsManager.updateEvents(events);
        }
    }

    @Override
    public final void run() {
        // Any kind other than 0 falls through to the update path.
        switch(this.kind) {
            case 0:
                this.insertLocked();
                return;
            default:
                this.updateLocked();
                return;
        }
    }
}
