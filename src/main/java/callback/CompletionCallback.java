package callback;

import kotlin.jvm.functions.Function0;

/**
 * Gives the owner a view model is kept by (kind 24: the fragment itself; kind 25: what the
 * wrapped producer gives).
 */
public final class CompletionCallback implements Function0<Object> {
    public final int kind;
    public final Object target;

    public CompletionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (this.kind == 25) {
            return ((Function0<?>) this.target).invoke();
        }
        return this.target;
    }
}
