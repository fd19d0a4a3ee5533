/*
 * Registers two Handler2 entries for Tagged with EncoderRegistry on class initialization and
 * exposes one shared instance whose encode always throws.
 */
package app.util;

import app.compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import app.registry.EncoderRegistry;

public final class SessionEventRegistrar implements ObjectEncoder {

    public static final SessionEventRegistrar INSTANCE = new SessionEventRegistrar();

    static {
        // Two registrations on one line, numbered one and two, both keyed by Tagged.class.
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT))); EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object event, Object args) {
        // Throws the exception ComposeFunctions builds for the event.
        throw ComposeFunctions.exceptionFor(event);
    }
}
