/*
 * Registers nine bindings of Tagged with EncoderRegistry when the class is initialized, each time
 * pairing it with a new Handler2 whose first argument runs from 1 to 9 under
 * DefaultPolicy.DEFAULT. The singleton INSTANCE implements ObjectEncoder, but its encode method
 * only throws, so encoding any value with it fails.
 */
package app.util;

import compose.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import registry.EncoderRegistry;

public final class ClassBindingsNine implements ObjectEncoder {
    public static final ClassBindingsNine INSTANCE = new ClassBindingsNine();

    static {
        // Registrations happen in ascending order of the Handler2 argument, and each bind result
        // goes straight to register. All nine run once, the first time the class is loaded, for
        // example when INSTANCE is first read.
        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(1, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(2, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(3, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(4, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(5, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(6, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(7, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(8, DefaultPolicy.DEFAULT)
                )
        );

        EncoderRegistry.register(
                EncoderRegistry.bind(
                        Tagged.class,
                        new Handler2(9, DefaultPolicy.DEFAULT)
                )
        );
    }

    @Override
    public final void encode(Object o, Object o2) {
        // Throws whatever ComposeFunctions.unexpectedValue returns for o; o2 is never read.
        throw ComposeFunctions.unexpectedValue(o);
    }
}
