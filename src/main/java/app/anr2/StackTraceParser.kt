package app.anr2

import base.Pair2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block of a sequence (or iterator) builder that yields a thread block's stack frames in
 * order: for each "at ..." line, the frame as trace text (with its line end) and its location,
 * what the parentheses hold ("Foo.java:12", "Native Method"; null without them).
 */
class StackTraceParser(
    private val threadBlock: ThreadBlock,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (SequenceScope<Pair2>, Continuation<Unit>) -> Any? {

    private val frames: suspend SequenceScope<Pair2>.() -> Unit = {
        for (line in threadBlock.threadBlock.lineSequence()) {
            val frame = line.trim()
            if (frame.startsWith("at ")) {
                val location = frame.substringAfterLast('(', "").substringBeforeLast(')', "")
                yield(Pair2("$frame\n", location.ifEmpty { null }))
            }
        }
    }

    override fun invoke(scope: SequenceScope<Pair2>, continuation: Continuation<Unit>): Any? =
        frames.startCoroutineUninterceptedOrReturn(scope, continuation)
}
