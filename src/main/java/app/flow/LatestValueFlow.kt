/*
 * Adapts Compose layout to Coil image sizing. Each measure pass stores its constraints in a
 * one-slot replay flow. size() suspends until a non-zero value arrives, then maps it to a Coil
 * Size. The child is measured with the same constraints and placed at the origin, so layout is
 * unchanged.
 */
package app.flow

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class LatestValueFlow : SizeResolver, LayoutModifier {
    /**
     * Replay of one with DROP_OLDEST keeps only the latest constraints, so tryEmit never fails and
     * later size() callers still see the last pass.
     */
    private val eventFlow = MutableSharedFlow<Constraints>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        eventFlow.tryEmit(constraints)
        val placeable = measurable.measure(constraints)

        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override suspend fun size(): Size {

        // Suspends until a layout pass has emitted usable constraints
        val constraints = eventFlow.first { !it.isZero }

        // For example, a bounded maxWidth of 300 gives Dimension(300), and an unbounded width
        // gives Undefined.
        val width: Dimension = when {
            constraints.hasBoundedWidth -> {
                Dimension(constraints.maxWidth)
            }
            else -> {
                Dimension.Undefined
            }
        }

        val height: Dimension = when {
            constraints.hasBoundedHeight -> {
                Dimension(constraints.maxHeight)
            }
            else -> {
                Dimension.Undefined
            }
        }

        return Size(width, height)
    }
}
