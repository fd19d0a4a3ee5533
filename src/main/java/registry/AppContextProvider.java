package registry;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.functions.NullaryFunction;

/**
 * Function object for app.wrapper.AppContextProvider::getApplicationContext: gives the
 * application context, null before it is known (the session-replay file manager reads it).
 */
public final class AppContextProvider extends FunctionReferenceImpl implements NullaryFunction {
    public static final int ARITY;
    public static final AppContextProvider INSTANCE;

    static {
        ARITY = 0;
        INSTANCE = new AppContextProvider(0, app.wrapper.AppContextProvider.class, "getApplicationContext",
                "getApplicationContext()Landroid/content/Context;", 0);
    }

    public AppContextProvider(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return app.wrapper.AppContextProvider.getApplicationContext();
    }
}
