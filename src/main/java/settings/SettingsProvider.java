package settings;

import anr.capabilities.DefaultAnrCapabilities;

import app.functions.NullaryFunction;

import locator.ActionClickListener;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless function object whose single shared INSTANCE is built with arity 0, matching invoke
 * taking no arguments.
 */
public final class SettingsProvider extends Lambda implements NullaryFunction {
    public static final SettingsProvider INSTANCE = new SettingsProvider(0);

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the ActionClickListener instance is not a
        // DefaultAnrCapabilities.
        return ((DefaultAnrCapabilities) ActionClickListener.getInstance()).checkAnrAvailable();
    }

    public SettingsProvider(int arity) {
        super(arity);
    }
}
