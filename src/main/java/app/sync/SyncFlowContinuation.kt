/*
 * Wraps the source in a chain of collectors, exposes it through a store-actions presenter, and
 * collects into a collector built from the output entry, source and sink.
 */
package app.sync

import b0.FlowSource
import x0.FlowCollectorWrapper
import x0.FlowSink
import x0.ScopeEntry
import S8.StoreActionsPresenter
import Pj.d_2

class SyncFlowContinuation(
    private val source: FlowSource,
    private val sink: FlowSink
) {

    suspend operator fun invoke(output: ScopeEntry) {

        val input = SourceCollector(source, 0)

        val actions = FlowCollectorWrapper(input, null)

        StoreActionsPresenter(actions).collect(
            d_2(output, source, sink, 3)
        )
    }
}
