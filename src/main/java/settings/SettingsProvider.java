/*
 * A singleton no-argument function whose invoke returns checkAnrAvailable() from the store that
 * StoreHolder.getSecondaryStore() provides, cast to DefaultAnrCapabilities.
 */
package settings;

import anr.capabilities.DefaultAnrCapabilities;

import app.functions.NullaryFunction;

import app.store.StoreHolder;

import kotlin.jvm.internal.Lambda;

public final class SettingsProvider extends Lambda implements NullaryFunction {
    /**
     * Built with arity 0, matching invoke, which takes no arguments.
     */
    public static final SettingsProvider INSTANCE = new SettingsProvider(0);

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the secondary store is not a
        // DefaultAnrCapabilities.
        return ((DefaultAnrCapabilities) StoreHolder.getSecondaryStore()).checkAnrAvailable();
    }

    public SettingsProvider(int arity) {
        super(arity);
    }
}
