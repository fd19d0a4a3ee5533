package Ic;

import app.util.V5_2;

/**
 * Publishes SDK events on the core event stream.
 */
public final class SdkEventPublisher {
    private SdkEventPublisher() {
    }

    public static void a(Object event) {
        V5_2.d(event);
    }
}
