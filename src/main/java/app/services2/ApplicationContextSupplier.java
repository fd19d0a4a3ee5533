/*
 * A no-argument Kotlin function reference whose invoke returns the application context from
 * AppContextProvider, for components that take a context supplier.
 */
package app.services2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.functions.NullaryFunction;
import app.wrapper.AppContextProvider;

public final class ApplicationContextSupplier extends FunctionReferenceImpl implements NullaryFunction {
    public static final int ARITY;

    static {
        // Because ARITY is set in this block, the first read of ARITY, as in ServiceFactory kind
        // 7, initializes the class.
        ARITY = 0;
        new ApplicationContextSupplier(0, AppContextProvider.class, "getApplicationContext",
                "getApplicationContext()Landroid/content/Context;", 0);
    }

    public ApplicationContextSupplier(int index, Class<?> type, String name, String descriptor, int flags) {
        super(index, type, name, descriptor, flags);
    }

    @Override
    public final Object invoke() {
        return AppContextProvider.getApplicationContext();
    }
}
