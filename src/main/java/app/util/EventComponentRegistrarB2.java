/*
 * Provides one shared ObjectEncoder. Its class initializer registers three EventType encoder
 * configurations, numbered 1 to 3 at default priority. encode always throws.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;

public final class EventComponentRegistrarB2 implements ObjectEncoder {
    public static final EventComponentRegistrarB2 INSTANCE = new EventComponentRegistrarB2();

    static {
        // Runs once, at first class initialization, before INSTANCE can be read.
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(2, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(3, Priority.DEFAULT)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw ComposeFunctions.unsupportedOperation(obj);
    }
}
