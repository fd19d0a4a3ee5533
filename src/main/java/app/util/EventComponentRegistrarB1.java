/*
 * Provides one shared ObjectEncoder. Loading the class registers four encoder configurations for
 * EventType, numbered 1 to 4 at default priority. Its encode method always ends in the exception
 * that ComposeFunctions builds from the object.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;

public final class EventComponentRegistrarB1 implements ObjectEncoder {
    public static final EventComponentRegistrarB1 INSTANCE = new EventComponentRegistrarB1();

    static {
        // These registrations run once, when the class is first initialized, such as on the first
        // read of INSTANCE.
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(2, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(3, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(4, Priority.DEFAULT)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw ComposeFunctions.unsupportedOperation(obj);
    }
}
