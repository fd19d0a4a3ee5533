package flows

import kotlinx.coroutines.flow.FlowCollector

/** A value transform applied by [TransformingCollector]. */
fun interface CollectorTransform {
    suspend fun transform(value: Any?): Any?
}

/**
 * Collector that hands each value through [transform] to [downstream] (kind 0: one-to-one).
 */
class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
    private val transform: CollectorTransform
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(transform.transform(value))
    }
}
