/*
 * A Kotlin function reference that takes no argument and returns
 * AppContextProvider.getApplicationContext(), so a component can be handed the application context
 * as a callable.
 */
package app.services2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.functions.NullaryFunction;
import app.wrapper.AppContextProvider;

public final class ApplicationContextGetter extends FunctionReferenceImpl implements NullaryFunction {
    public static final int ARITY;

    static {
        // ARITY is assigned here rather than as a compile-time constant, so reading it, as
        // ServiceFactory does, runs this static block.
        ARITY = 0;
        new ApplicationContextGetter(0, AppContextProvider.class, "getApplicationContext",
                "getApplicationContext()Landroid/content/Context;", 0);
    }

    public ApplicationContextGetter(int index, Class<?> type, String name, String descriptor, int flags) {
        super(index, type, name, descriptor, flags);
    }

    @Override
    public final Object invoke() {
        return AppContextProvider.getApplicationContext();
    }
}
