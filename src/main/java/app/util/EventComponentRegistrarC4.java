/*
 * Provides a single shared ObjectEncoder. Its class initializer registers seven encoder
 * configurations for EventType, numbered 1 through 7 at default priority. The encode method never
 * writes anything: it always throws the exception ComposeFunctions builds from the object.
 */
package app.util;

import app.compose.ComposeFunctions;
import app.encoding.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;

public final class EventComponentRegistrarC4 implements ObjectEncoder {
    public static final EventComponentRegistrarC4 INSTANCE = new EventComponentRegistrarC4();

    static {
        // The seven calls run in number order, once, when the class is first initialized, for
        // example on the first read of INSTANCE.
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(2, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(3, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(4, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(5, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(6, Priority.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.newEncoderConfig(EventType.class, new AppVersionStore(7, Priority.DEFAULT)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw ComposeFunctions.unsupportedOperation(obj);
    }
}
