package coroutines;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's coroutine context key, as the shrunk code names it. */
public interface CoroutineKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
