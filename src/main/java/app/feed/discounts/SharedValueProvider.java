/*
 * Zero-argument function object whose invoke reads ServiceRegistry.secondService on each call, so
 * it returns whatever that field holds at the time; the arity of 0 matches this.
 */
package app.feed.discounts;

import app.functions.NullaryFunction;
import kotlin.jvm.internal.Lambda;
import app.services.ServiceRegistry;

public final class SharedValueProvider extends Lambda implements NullaryFunction {
    public static final SharedValueProvider INSTANCE = new SharedValueProvider(0);

    @Override
    public final Object invoke() {
        return ServiceRegistry.secondService;
    }

    public SharedValueProvider(int arity) {
        super(arity);
    }
}
