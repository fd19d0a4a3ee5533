/*
 * Defines a singleton ObjectEncoder that builds descriptors for tags 1 to 3 when the class
 * initializes and throws for every value it is asked to encode.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class ErrorRegistrarThree implements ObjectEncoder {
    public static final ErrorRegistrarThree INSTANCE = new ErrorRegistrarThree();

    static {
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(1, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(2, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Always throws the exception returned by castFailure for the value; context is never
        // read.
        throw ComposeFunctions.castFailure(value);
    }
}
