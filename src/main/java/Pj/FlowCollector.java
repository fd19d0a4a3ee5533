package Pj;

import kotlin.coroutines.Continuation;

/**
 * Receives the values of a flow: a emits one value, and may suspend.
 */
public interface FlowCollector<T> {
    Object a(T value, Continuation<Object> continuation);
}
