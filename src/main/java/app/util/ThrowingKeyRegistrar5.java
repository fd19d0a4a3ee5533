/*
 * ObjectEncoder singleton whose encode always throws castFailure's result. Initializing the class
 * builds a single EventType entry, AppVersionStore tag 1 at Priority.DEFAULT.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;

public final class ThrowingKeyRegistrar5 implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThrowingKeyRegistrar5 INSTANCE = new ThrowingKeyRegistrar5();

    @Override
    public void encode(Object t, Object context) {
        throw ComposeFunctions.castFailure(t);
    }

    static {
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
    }
}
