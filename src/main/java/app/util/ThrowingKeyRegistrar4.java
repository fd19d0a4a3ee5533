/*
 * ObjectEncoder singleton whose encode always throws the failure castFailure builds from its
 * argument. Class loading builds EventType entries for AppVersionStore tags 1 to 3 at
 * Priority.DEFAULT.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;

public final class ThrowingKeyRegistrar4 implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThrowingKeyRegistrar4 INSTANCE = new ThrowingKeyRegistrar4();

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
