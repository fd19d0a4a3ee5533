/*
 * Defines a singleton ObjectEncoder that builds one descriptor, tag 1, at class initialization and
 * throws from encode for any value.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class RegistrarTwo implements ObjectEncoder {
    public static final RegistrarTwo INSTANCE = new RegistrarTwo();

    static {
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(1, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Throws castFailure's exception unconditionally.
        throw ComposeFunctions.castFailure(value);
    }
}
