package app.camera3

import android.util.SparseBooleanArray

/** An immutable set of int flags (built by StateHolder.beginSnapshot from the flags it collected). */
class FlagSet(private val flags: SparseBooleanArray) {
    fun contains(flag: Int): Boolean = flags.get(flag)

    fun size(): Int = flags.size()

    /** The flag at [index], in ascending order. */
    fun get(index: Int): Int = flags.keyAt(index)
}
