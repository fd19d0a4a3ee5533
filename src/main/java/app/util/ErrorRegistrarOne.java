/*
 * Provides a singleton ObjectEncoder. Its class initialization builds fifteen property
 * descriptors, and its encode method always throws. Static initializers run in textual order, so
 * INSTANCE is assigned before the static block runs, and both happen on first use of the class.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class ErrorRegistrarOne implements ObjectEncoder {
    public static final ErrorRegistrarOne INSTANCE = new ErrorRegistrarOne();

    static {
        // Each line pairs Tagged.class with a Handler carrying the next tag number, 1 through 15
        // without gaps, all using IntEncoding.DEFAULT. The map from propertyMap then goes into
        // descriptorOf.
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(1, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(2, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(3, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(4, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(5, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(6, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(7, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(8, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(9, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(10, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(11, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(12, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(13, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(14, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(15, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // There is no successful path: every call throws the exception that castFailure builds
        // from the value, whatever the value or context.
        throw ComposeFunctions.castFailure(value);
    }
}
