package units

/**
 * A two-dimensional velocity in pixels per second, packed like Compose's Velocity (x in the high
 * 32 bits, y in the low 32 bits, each a float's bits). Velocity(0) is zero.
 */
@JvmInline
value class Velocity(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue ushr 32).toInt())
    val y: Float get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    operator fun minus(other: Velocity): Velocity = of(x - other.x, y - other.y)

    companion object {
        fun of(x: Float, y: Float): Velocity =
            Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}
