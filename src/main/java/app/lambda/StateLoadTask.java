/*
 * Zero-argument function whose invoke returns whatever PrefsFactory.create() produces.
 */
package app.lambda;

import app.di.ServiceLocator;
import app.functions.NullaryFunction;
import app.providers.PrefsFactory;
import kotlin.jvm.internal.Lambda;

public final class StateLoadTask extends Lambda implements NullaryFunction {
    /**
     * Shared instance of arity 0; the class holds no state, so one object serves every caller.
     */
    public static final StateLoadTask INSTANCE = new StateLoadTask(0);

    @Override // app.functions.NullaryFunction
    public final Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.instance;
        return PrefsFactory.create();
    }

    public StateLoadTask(int i) {
        super(i);
    }
}
