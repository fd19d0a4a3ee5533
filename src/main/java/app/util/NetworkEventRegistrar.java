/*
 * Registers three Handler2 entries for Tagged with EncoderRegistry on class initialization and
 * exposes one shared instance whose encode never returns normally.
 */
package app.util;

import app.compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import app.registry.EncoderRegistry;

public final class NetworkEventRegistrar implements ObjectEncoder {

    public static final NetworkEventRegistrar INSTANCE = new NetworkEventRegistrar();

    static {
        // All three entries use the same Tagged.class key and differ only in Handler2's number,
        // one to three.
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(3, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object event, Object args) {
        // Encoding is unsupported; the exception built from the event is thrown.
        throw ComposeFunctions.exceptionFor(event);
    }
}
