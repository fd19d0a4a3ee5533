package Ic;

import app.util.CoreEventPublisher;

/**
 * Publishes SDK events on the core event stream (shrunk name).
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(Object event) {
        CoreEventPublisher.d(event);
    }
}
