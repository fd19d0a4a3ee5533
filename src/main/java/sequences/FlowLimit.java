package sequences;

import app.anr2.Migratable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A sequence predicate chosen by kind. Kind 2: the item is a Migratable session (a background ANR
 * migration candidate), not an invalid one.
 */
public final class FlowLimit extends Lambda implements Function1 {
    public final int kind;

    public FlowLimit(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 2:
                return item instanceof Migratable;
            default:
                throw new IllegalStateException("FlowLimit kind " + kind);
        }
    }
}
