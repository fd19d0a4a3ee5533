package app.util;

import app.notify.EventDispatcher;

/**
 * Posts core SDK events: d(event) hands the event to every subscriber of the core
 * event stream.
 */
public final class CoreEventPublisher {
    private CoreEventPublisher() {
    }

    public static void d(Object event) {
        EventDispatcher.INSTANCE.dispatch(event);
    }
}
