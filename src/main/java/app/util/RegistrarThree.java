/*
 * Defines a singleton ObjectEncoder that builds descriptors for tags 3, 4 and 5 at class
 * initialization and throws on every encode call.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class RegistrarThree implements ObjectEncoder {
    public static final RegistrarThree INSTANCE = new RegistrarThree();

    static {
        // Numbering starts at 3 here, so tags 1 and 2 get no descriptor from this class.
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(3, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(4, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(5, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Always throws what castFailure returns for value.
        throw ComposeFunctions.castFailure(value);
    }
}
