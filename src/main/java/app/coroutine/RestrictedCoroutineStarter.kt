/*
 * Runs the same start-then-forward state machine as CoroutineStarter, but is built on
 * ContinuationImpl with an explicit CoroutineContext, so the block runs with that context.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RestrictedCoroutineStarter(
  completion: Continuation<Any?>,
  context: CoroutineContext,
  private val block: Function2<Any?, Continuation<Any?>, Any?>,
  private val receiver: Any?,
) : ContinuationImpl(completion, context) {
  private var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    when (this.label) {
      0 -> {
        this.label = 1
        // getOrThrow rethrows a failure delivered on the first resume, so in that case the block
        // never starts.
        result.getOrThrow()
        return block.invoke(receiver, this)
      }
      1 -> {
        label = 2
        return result.getOrThrow()
      }
      else -> throw IllegalStateException("This coroutine had already completed")
    }
  }
}
