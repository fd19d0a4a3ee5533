/*
 * Defines a singleton ObjectEncoder that builds descriptors for tags 1 to 3 when the class
 * initializes; encode rejects every value.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class RegistrarZero implements ObjectEncoder {
    public static final RegistrarZero INSTANCE = new RegistrarZero();

    static {
        // One descriptor per tag, each using IntEncoding.DEFAULT.
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(1, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(2, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Always throws the castFailure exception for value; context is unused.
        throw ComposeFunctions.castFailure(value);
    }
}
