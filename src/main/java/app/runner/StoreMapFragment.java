package app.runner;

import app.internal.AppTaskRunner;

/** Holds the proto encoder of the messaging analytics events (a), set by whoever configures Firelog logging. */
public final class StoreMapFragment {
    public static volatile AppTaskRunner a;

    private StoreMapFragment() {
    }
}
