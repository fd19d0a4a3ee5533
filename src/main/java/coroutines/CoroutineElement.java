package coroutines;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's coroutine context element, as the shrunk code names it (AnimatorUtils holds its default get/minusKey/plus). */
public interface CoroutineElement extends CoroutineContext.Element {
}
