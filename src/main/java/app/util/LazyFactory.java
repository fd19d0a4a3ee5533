package app.util;

import app.functions.NullaryFunction;

import instabug.util.SafeLazy;

/** Makes the SDK's lazy holders: the initializer runs once, on first getValue(), under a lock. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static SafeLazy create(NullaryFunction initializer) {
        return new SafeLazy(initializer);
    }

    /** A lazy holder for a plain Kotlin initializer. */
    public static SafeLazy lazy(kotlin.jvm.functions.Function0 initializer) {
        return new SafeLazy((NullaryFunction) initializer::invoke);
    }

    public static SafeLazy create(kotlin.jvm.functions.Function0 initializer) {
        return lazy(initializer);
    }

    public static SafeLazy lazy(NullaryFunction initializer) {
        return new SafeLazy(initializer);
    }
}
