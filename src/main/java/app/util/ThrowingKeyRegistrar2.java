/*
 * ObjectEncoder singleton whose encode always throws castFailure's result for the argument.
 * Initializing the class builds EventType entries with AppVersionStore tags 1, 2 and 3 at
 * Priority.DEFAULT.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;

public final class ThrowingKeyRegistrar2 implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThrowingKeyRegistrar2 INSTANCE = new ThrowingKeyRegistrar2();

    @Override
    public void encode(Object t, Object context) {
        throw ComposeFunctions.castFailure(t);
    }

    static {
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(2, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(3, Priority.DEFAULT)));
    }
}
