/*
 * ObjectEncoder singleton that encodes nothing: encode always throws. Class initialization runs
 * EncoderRegistry.build for EventType with AppVersionStore tags 1 through 11, each at
 * Priority.DEFAULT.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;

public final class ThrowingKeyRegistrar1 implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThrowingKeyRegistrar1 INSTANCE = new ThrowingKeyRegistrar1();

    @Override
    public void encode(Object t, Object context) {
        // The thrown value is what castFailure returns for the argument; context is not read.
        throw ComposeFunctions.castFailure(t);
    }

    static {
        // These builds run once, when the class initializes. They run after INSTANCE is assigned,
        // because static initializers execute in source order.
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(2, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(3, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(4, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(5, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(6, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(7, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(8, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(9, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(10, Priority.DEFAULT)));
        EncoderRegistry.build(EncoderRegistry.withProperty(EventType.class, new AppVersionStore(11, Priority.DEFAULT)));
    }
}
