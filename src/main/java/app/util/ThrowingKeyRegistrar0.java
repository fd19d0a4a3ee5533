/*
 * ObjectEncoder singleton whose encode always throws the failure castFailure builds from its
 * argument. Loading the class runs EncoderRegistry.build for EventType with AppVersionStore tags 1
 * to 3, each at Priority.DEFAULT.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;

public final class ThrowingKeyRegistrar0 implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThrowingKeyRegistrar0 INSTANCE = new ThrowingKeyRegistrar0();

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
