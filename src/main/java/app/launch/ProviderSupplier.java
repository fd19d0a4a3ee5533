/*
 * A no-argument function object with two shared instances: variant 0 returns SdkCore's settings
 * provider and any other variant its cache store, calling SdkCore again on each invoke.
 */
package app.launch;

import app.components.SdkCore;
import app.functions.NullaryFunction;
import kotlin.jvm.internal.Lambda;

public final class ProviderSupplier extends Lambda implements NullaryFunction {
    public static final ProviderSupplier primaryProvider;
    public static final ProviderSupplier secondaryProvider;

    public final int variant;

    static {
        primaryProvider = new ProviderSupplier(0, 0);
        secondaryProvider = new ProviderSupplier(0, 1);
    }

    public ProviderSupplier(int arity, int variant) {
        // Arity goes to Lambda; both shared instances pass 0, matching invoke() taking no
        // arguments.
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SdkCore.getSettingsProvider();
            // Every variant other than 0, including secondaryProvider's 1, returns the cache
            // store.
            default:
                return SdkCore.getCacheStore();
        }
    }
}
