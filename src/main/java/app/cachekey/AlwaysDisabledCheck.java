package app.cachekey;

import app.runtime.ComponentBase;

import app.functions.NullaryFunction;

/**
 * Enabled check that always yields Boolean.FALSE; use the shared INSTANCE.
 */
public final class AlwaysDisabledCheck extends ComponentBase implements NullaryFunction {
    public static final AlwaysDisabledCheck INSTANCE = new AlwaysDisabledCheck(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public AlwaysDisabledCheck(int arity) {
        super(arity);
    }
}
