/*
 * Adapts a two-argument suspending block into a continuation. The first resume starts the block,
 * and if the block suspends, its later result is passed through to completion.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

private class CoroutineStarter(
  private val block: Function2<Any?, Continuation<Any?>, Any?>,
  private val receiver: Any?,
  completion: Continuation<Any?>,
) : RestrictedContinuationImpl(completion) {
  private var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // Label 0 starts the block and label 1 returns the resumed value. Any further resume throws.
    when (this.label) {
      0 -> {
        this.label = 1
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
