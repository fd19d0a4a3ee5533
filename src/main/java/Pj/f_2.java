package Pj;

import kotlin.coroutines.Continuation;

/**
 * A cold flow (shrunk name): s collects it into the collector, and may suspend.
 */
public interface f_2<T> {
    Object s(g_2<T> collector, Continuation<Object> continuation);
}
