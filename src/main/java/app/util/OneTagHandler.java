/*
 * Registers a single Handler2 entry, number 1 with the default policy, under Tagged.class when the
 * class initializes; encode throws ComposeFunctions.failureFor's error.
 */
package app.util;

import compose.ComposeFunctions;
import encoding.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;

public final class OneTagHandler implements ObjectEncoder {

    public static final OneTagHandler instance = new OneTagHandler();

    static {
        EncoderRegistry.register(EncoderRegistry.entryFor(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw ComposeFunctions.failureFor(value);
    }
}
