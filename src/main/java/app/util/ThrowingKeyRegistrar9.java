/*
 * ObjectEncoder singleton whose encode always throws castFailure's result for the argument.
 * Loading the class builds EventType entries for AppVersionStore tags 1 and 2 at Priority.DEFAULT.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;

public final class ThrowingKeyRegistrar9 implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThrowingKeyRegistrar9 INSTANCE = new ThrowingKeyRegistrar9();

    @Override
    public void encode(Object t, Object context) {
        throw ComposeFunctions.castFailure(t);
    }

    static {
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(2, Priority.DEFAULT)));
    }
}
