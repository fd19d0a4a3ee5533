package transforms

import app.async.ValueFuture

/** Maps any result to a completed null future (the requests-processed signal only tells "done"). */
class ResultMapper : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = ValueFuture.NULL_VALUE
}
