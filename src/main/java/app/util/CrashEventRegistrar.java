/*
 * Registers six Handler2 entries for Tagged with EncoderRegistry when the class is initialized,
 * and exposes one shared instance whose encode method never returns normally.
 */
package app.util;

import app.compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import app.registry.EncoderRegistry;

public final class CrashEventRegistrar implements ObjectEncoder {

    /**
     * Static initializers run in textual order, so this instance exists before the registrations
     * in the block below run.
     */
    public static final CrashEventRegistrar INSTANCE = new CrashEventRegistrar();

    static {
        // Every entry is keyed by the same Tagged.class and differs only in the number passed to
        // Handler2, one to six, so how the registry handles repeated keys decides whether all six
        // stay in effect.
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(3, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(4, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(5, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(Tagged.class, new Handler2(6, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object event, Object args) {
        // Nothing is written: the exception built from the event is thrown.
        throw ComposeFunctions.exceptionFor(event);
    }
}
