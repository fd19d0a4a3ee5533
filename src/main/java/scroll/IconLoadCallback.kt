package scroll

import units.Velocity

/** The scrollable state that a nested-scroll handler drives. */
interface ScrollingState {
    fun isScrollInProgress(): Boolean

    /** Scrolls by [delta] pixels at once and returns how much was consumed. */
    fun dispatchRawDelta(delta: Float): Float
}

/**
 * The scrolling logic of a scrollable (Compose's ScrollingLogic, shrunk name): converts between a
 * packed offset and the scroll axis, reverses deltas for reversed layouts, and performs flings.
 */
interface IconLoadCallback {
    val state: ScrollingState
    fun toFloat(offset: Long): Float
    fun toOffset(value: Float): Long
    fun reverseIfNeeded(value: Float): Float

    /** Flings with [velocity] and returns the velocity left over. */
    suspend fun performFling(velocity: Velocity): Velocity
}
