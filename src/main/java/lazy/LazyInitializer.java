package lazy;

import kotlin.jvm.functions.Function0;

import app.internal.AppTaskRunner;

/** Computes a lazy value of its owner, by kind; 15: the view's visible rectangle (kind 20 runner). */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public LazyInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15:
            default:
                return ((widget.RectsHolder) ((AppTaskRunner) owner).provider).getRect();
        }
    }
}
