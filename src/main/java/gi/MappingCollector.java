package gi;

import kotlin.coroutines.Continuation;

import Pj.g_2;

/**
 * A collector that maps each value before passing it on.
 */
public final class MappingCollector implements g_2<Object> {
    public final g_2<Object> downstream;
    public final ValueMapper transform;
    public final int kind;

    @SuppressWarnings("unchecked")
    public MappingCollector(g_2<?> downstream, ValueMapper transform, int kind) {
        this.downstream = (g_2<Object>) downstream;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object a(Object value, Continuation<Object> continuation) {
        return this.downstream.a(this.transform.b(value), continuation);
    }
}
