/*
 * Defines a singleton ObjectEncoder whose static block builds seven property descriptors and whose
 * encode method throws for any input. INSTANCE is assigned first, because static initializers run
 * in textual order.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class ErrorRegistrarTwo implements ObjectEncoder {
    public static final ErrorRegistrarTwo INSTANCE = new ErrorRegistrarTwo();

    static {
        // Tags run from 1 to 7 with IntEncoding.DEFAULT, one descriptorOf call per tag.
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(1, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(2, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(3, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(4, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(5, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(6, IntEncoding.DEFAULT)));
        EncoderRegistry.descriptorOf(EncoderRegistry.propertyMap(Tagged.class, new Handler(7, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Never returns normally; the thrown exception comes from castFailure applied to value.
        throw ComposeFunctions.castFailure(value);
    }
}
