/*
 * Turns any Kotlin Function0 into the SDK's NullaryFunction so that the app.util.LazyFactory
 * holders can take it.
 */
package util;

import app.functions.NullaryFunction;
import instabug.util.SafeLazy;
import kotlin.jvm.functions.Function0;

/**
 * Makes the SDK's lazy holders (app.util.LazyFactory) from any Kotlin Function0.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static SafeLazy create(Function0 initializer) {
        return app.util.LazyFactory.create(adapt(initializer));
    }

    public static SafeLazy lazy(Function0 initializer) {
        return app.util.LazyFactory.lazy(adapt(initializer));
    }

    private static NullaryFunction adapt(Function0 initializer) {
        // A function that already is a NullaryFunction is passed on as it is; any other is wrapped
        // in a method reference to its invoke.
        if (initializer instanceof NullaryFunction) {
            return (NullaryFunction) initializer;
        }
        return initializer::invoke;
    }
}
