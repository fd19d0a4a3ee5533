/*
 * Registers two Handler2 entries, numbered 1 and 2 with the default policy, under Tagged.class
 * when the class initializes. encode throws the error that ComposeFunctions.failureFor builds.
 */
package app.util;

import compose.ComposeFunctions;
import encoding.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;

public final class TwoTagHandler implements ObjectEncoder {

    public static final TwoTagHandler instance = new TwoTagHandler();

    static {
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw ComposeFunctions.failureFor(value);
    }
}
