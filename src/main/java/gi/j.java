package gi;

import kotlin.coroutines.Continuation;

import Pj.FlowCollector;

/**
 * A collector that maps each value before passing it on (shrunk name).
 */
public final class j implements FlowCollector<Object> {
    public final FlowCollector<Object> downstream;
    public final s_2 transform;
    public final int kind;

    @SuppressWarnings("unchecked")
    public j(FlowCollector<?> downstream, s_2 transform, int kind) {
        this.downstream = (FlowCollector<Object>) downstream;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object a(Object value, Continuation<Object> continuation) {
        return this.downstream.a(this.transform.b(value), continuation);
    }
}
