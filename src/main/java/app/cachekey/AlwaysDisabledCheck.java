/*
 * A shared no-argument function that always yields Boolean.FALSE, for use wherever an enabled
 * check is expected.
 */
package app.cachekey;

import kotlin.jvm.internal.Lambda;

import app.functions.NullaryFunction;

public final class AlwaysDisabledCheck extends Lambda implements NullaryFunction {
    public static final AlwaysDisabledCheck INSTANCE = new AlwaysDisabledCheck(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public AlwaysDisabledCheck(int arity) {
        super(arity);
    }
}
