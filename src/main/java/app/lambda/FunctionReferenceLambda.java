package app.lambda;

import app.anr2.BackgroundAnrPlugin;
import app.functions.NullaryFunction;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * A bound no-argument function reference (receiver, owner class, name and JVM signature), run by
 * kind. Kind 8: BackgroundAnrPlugin's onFeatureStateChange (the features changed: re-apply the
 * feature's enabled state).
 */
public final class FunctionReferenceLambda extends Lambda implements NullaryFunction {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public FunctionReferenceLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity);
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                BackgroundAnrPlugin.applyEnabledState((BackgroundAnrPlugin) receiver);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("FunctionReferenceLambda kind " + kind + " (" + name + ")");
        }
    }
}
