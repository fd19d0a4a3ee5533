// Stand-in for Coil's size types (io.coil-kt:coil-base's coil.size, Android only; not on this class
// path, as coil.compose's AsyncImage beside it): the members app.flow.LatestValueFlow (a size
// resolver reading a layout's constraints) uses: a dimension in pixels or undefined, a size of two
// dimensions, and the resolver interface.
package coil.size

sealed interface Dimension {
    data class Pixels(val px: Int) : Dimension

    object Undefined : Dimension
}

/** A dimension of px pixels. */
fun Dimension(px: Int): Dimension = Dimension.Pixels(px)

data class Size(val width: Dimension, val height: Dimension)

/** Gives the size an image request is to be loaded at, suspending until it is known. */
interface SizeResolver {
    suspend fun size(): Size
}
