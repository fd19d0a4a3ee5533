package velretia;

import kotlin.jvm.internal.Lambda;

import app.functions.NullaryFunction;
import app.wrapper.AppLaunchIdHolder;

/**
 * Supplies the current application launch identifier from the holder.
 */
public final class AppLaunchIdSupplier extends Lambda implements NullaryFunction {

    @Override
    public final Object invoke() {
        // Reads the holder on each call; the result is cast to String.
        return (String) AppLaunchIdHolder.appLaunchId.getValue();
    }

    public AppLaunchIdSupplier(int arity) {
        super(arity);
    }
}
