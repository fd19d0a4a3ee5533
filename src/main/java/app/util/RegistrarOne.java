/*
 * Defines a singleton ObjectEncoder that builds fourteen property descriptors during class
 * initialization and throws from encode for every input. Static initializers run in textual order,
 * so INSTANCE is assigned before the static block, and both happen on first use of the class.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class RegistrarOne implements ObjectEncoder {
    public static final RegistrarOne INSTANCE = new RegistrarOne();

    static {
        // Tags 1 through 14 get one line each. Each line pairs Tagged.class with a Handler of that
        // tag and IntEncoding.DEFAULT, then passes through propertyMap and descriptorOf.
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
    }

    @Override
    public final void encode(Object value, Object context) {
        // No value can be encoded here: every call throws the exception castFailure creates from
        // value, and context is never read.
        throw ComposeFunctions.castFailure(value);
    }
}
