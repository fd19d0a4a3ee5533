/*
 * One-argument lambdas that build a context-bound service from the Context passed to invoke: type
 * 0 calls ContextServices.createPrimary and every other type calls createSecondary.
 */
package app.di;

import android.content.Context;

import app.context.ContextServices;
import app.functions.UnaryFunction;
import kotlin.jvm.internal.Lambda;

public final class ContextServiceFactory extends Lambda implements UnaryFunction {

    /**
     * Arity 1 goes to Lambda; the second argument is the type, 0 here and 1 for SECONDARY.
     */
    public static final ContextServiceFactory PRIMARY = new ContextServiceFactory(1, 0);

    public static final ContextServiceFactory SECONDARY = new ContextServiceFactory(1, 1);
    /** The crashes directory (PRIMARY) and the sessions directory (SECONDARY) under the names diagnostics.DirectoryProvider takes them by. */
    public static final ContextServiceFactory CRASHES_DIRECTORY = PRIMARY;
    public static final ContextServiceFactory SESSION_DIRECTORY = SECONDARY;
    public final int type;

    public ContextServiceFactory(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke(Object param) {
        // The argument is cast to Context, so anything else throws ClassCastException.
        switch (this.type) {
            case 0:
                return ContextServices.createPrimary((Context) param);
            default:
                return ContextServices.createSecondary((Context) param);
        }
    }
}
