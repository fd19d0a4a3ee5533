package app.providers;

import kotlin.jvm.functions.Function0;

import app.functions.NullaryFunction;

/**
 * The owner producers of a fragment's viewModels() delegate: kind 20 gives the fragment itself,
 * kind 21 the owner that the wrapped producer (a kind 20) gives.
 */
public final class ValueProducer implements NullaryFunction {
    public final int kind;
    public final Object target;

    public ValueProducer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 20:
                return this.target;
            case 21:
                return ((Function0) this.target).invoke();
            default:
                throw new IllegalStateException("Unknown producer kind " + this.kind);
        }
    }
}
