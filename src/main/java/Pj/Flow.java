package Pj;

import kotlin.coroutines.Continuation;

/**
 * A cold flow: s collects it into the collector, and may suspend.
 */
public interface Flow<T> {
    Object s(FlowCollector<T> collector, Continuation<Object> continuation);
}
