/*
 * A singleton Kotlin function reference that takes no arguments and returns the shared value
 * IntEncoding.a on every call. The constructor arguments only hand arity, owner class, name and
 * signature metadata to FunctionReferenceImpl. The overridden invoke never reads that metadata.
 */
package app.media2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import app.functions.NullaryFunction;

public final class CacheStrategyFactory extends FunctionReferenceImpl implements NullaryFunction {
    public static final CacheStrategyFactory INSTANCE = new CacheStrategyFactory(0, ConditionalPropertyParcel.class, "CacheStrategy", "CacheStrategy()Lcoil3/network/CacheStrategy;", 1);

    @Override
    public final Object invoke() {
        // Returns the same static object each time, so callers share one instance.
        return IntEncoding.a;
    }

    public CacheStrategyFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
