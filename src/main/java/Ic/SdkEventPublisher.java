package Ic;

import app.util.CoreEventPublisher;

/**
 * Publishes SDK events on the core event stream.
 */
public final class SdkEventPublisher {
    private SdkEventPublisher() {
    }

    public static void a(Object event) {
        CoreEventPublisher.d(event);
    }
}
