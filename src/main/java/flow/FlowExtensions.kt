package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Flow helpers the toolbar config loaders call.
 */
object FlowExtensions {
    /** Suspends until the flow's first value and returns it; null when the flow ends empty. */
    suspend fun <T> firstValue(flow: Flow<T>): T? = flow.firstOrNull()
}
