/*
 * Two shared no-argument factories chosen by kind: PRIMARY builds a new FeaturesResponseHandler
 * and SECONDARY a new DefaultAnrCapabilities on each call. StoreHolder wraps both in lazy holders.
 */
package app.store;

import kotlin.jvm.internal.Lambda;

import app.features2.FeaturesResponseHandler;
import app.functions.NullaryFunction;

import anr.capabilities.DefaultAnrCapabilities;

public final class ServiceFactory extends Lambda implements NullaryFunction {
    public static final ServiceFactory PRIMARY = new ServiceFactory(0, 0);
    public static final ServiceFactory SECONDARY = new ServiceFactory(0, 1);
    public final int kind;

    public ServiceFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                return new FeaturesResponseHandler(1);
            }
            // Any kind other than 0 lands here, not just 1.
            default:
                return new DefaultAnrCapabilities();
        }
    }
}
