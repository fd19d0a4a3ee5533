/*
 * A flow collector stage that applies a ValueMapper to each emitted value and passes the mapped
 * result, with the same continuation, to the downstream collector.
 */
package gi;

import kotlin.coroutines.Continuation;

import Pj.FlowCollector;

/**
 * A collector that maps each value before passing it on.
 */
public final class MappingCollector implements FlowCollector<Object> {
    public final FlowCollector<Object> downstream;
    public final ValueMapper transform;
    public final int kind;

    @SuppressWarnings("unchecked")
    public MappingCollector(FlowCollector<?> downstream, ValueMapper transform, int kind) {
        this.downstream = (FlowCollector<Object>) downstream;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object a(Object value, Continuation<Object> continuation) {
        // Returns whatever the downstream collector returns; kind is stored but not read here.
        return this.downstream.a(this.transform.b(value), continuation);
    }
}
