package callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * A stack's frame filter (kind 3): an item passes while the frames counted so far (counter, which
 * the sequence's counting step raises before this runs) are no more than limit.
 */
public final class FrameLimitPredicate implements Function1 {
    public final Ref.IntRef counter;
    public final int limit;
    public final int kind;

    public FrameLimitPredicate(Ref.IntRef counter, int limit, int kind) {
        this.counter = counter;
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return counter.element <= limit;
    }
}
