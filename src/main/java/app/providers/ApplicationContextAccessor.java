/*
 * Exposes AppContextProvider.getApplicationContext() as a Kotlin function reference that takes no
 * arguments, so code holding a NullaryFunction gets the application context by calling invoke().
 * Its static flags field is always zero.
 */
package app.providers;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.wrapper.AppContextProvider;

import app.functions.NullaryFunction;

public final class ApplicationContextAccessor extends FunctionReferenceImpl implements NullaryFunction {
    public static final int flags;

    static {
        flags = 0;
        // Reference to AppContextProvider.getApplicationContext()
        new ApplicationContextAccessor(0, AppContextProvider.class, "getApplicationContext",
                "getApplicationContext()Landroid/content/Context;", 0);
    }

    @Override
    public final Object invoke() {
        return AppContextProvider.getApplicationContext();
    }

    /**
     * FunctionReferenceImpl receives the arity, owning class, member name and JVM descriptor that
     * identify the referenced method; the static block passes 0 for both arity and modifiers.
     */
    public ApplicationContextAccessor(int arity, Class owner, String name, String signature, int modifiers) {
        super(arity, owner, name, signature, modifiers);
    }
}
