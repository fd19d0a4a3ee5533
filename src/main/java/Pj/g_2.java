package Pj;

import kotlin.coroutines.Continuation;

/**
 * Receives the values of a flow (shrunk name): a emits one value, and may suspend.
 */
public interface g_2<T> {
    Object a(T value, Continuation<Object> continuation);
}
