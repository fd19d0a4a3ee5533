package nestedscroll

import units.Velocity

/**
 * Takes part in nested scrolling (Compose's NestedScrollConnection, with offsets packed in longs
 * and the source as an int): what it consumes before and after the child scrolls or flings.
 */
interface NestedScrollHandler {
    fun onPreScroll(value: Long, index: Int): Long
    fun onPostScroll(source: Int, consumed: Long, available: Long): Long
    suspend fun onPreFling(timestamp: Velocity): Velocity
    suspend fun onPostFling(timestamp: Velocity, consumedBytes: Velocity): Velocity
}
