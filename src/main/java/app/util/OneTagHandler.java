package app.util;

import compose.ComposeFunctions;
import encoding.EncoderRegistry;
import events.EventHandler;

public final class OneTagHandler implements EventHandler {

    public static final OneTagHandler instance = new OneTagHandler();

    static {
        // Runs once when the class initializes: a single entry, default policy.
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void reject(Object value, Object target) {
        // Always throws; target is not used.
        throw ComposeFunctions.failureFor(value);
    }
}
