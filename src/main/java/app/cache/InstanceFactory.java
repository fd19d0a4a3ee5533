/*
 * Provides two shared no-argument functions that InstanceCache passes to its lazy holders; each
 * call to invoke builds a new config object, chosen by kind.
 */
package app.cache;

import config.HangsConfig;
import app.functions.NullaryFunction;
import kotlin.jvm.internal.Lambda;
import repro2.ReproConfig;

/**
 * Supplies config instances for lazy holders; kind 0 builds a HangsConfig, every other kind a
 * ReproConfig.
 */
public final class InstanceFactory extends Lambda implements NullaryFunction {
    public static final InstanceFactory secondary;
    public static final InstanceFactory primary;

    static {
        // Both pass 0 to the Lambda superclass as the arity of a no-argument function; only the
        // second argument picks the branch in invoke.
        primary = new InstanceFactory(0, 0);
        secondary = new InstanceFactory(0, 1);
    };

    public final int kind;

    public InstanceFactory(int id, int kind) {
        super(id);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new HangsConfig();
            default:
                return new ReproConfig();
        }
    }
}
