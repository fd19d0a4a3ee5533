package app.lambda;

import app.di.ServiceLocator;
import app.functions.NullaryFunction;
import app.providers.PrefsFactory;
import runtime.ArityBase;

/**
 * Stateless, so one shared INSTANCE serves every caller; each invoke builds a fresh prefs object
 * through PrefsFactory.
 */
public final class StateLoadTask extends ArityBase implements NullaryFunction {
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
