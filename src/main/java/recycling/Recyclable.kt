package recycling

/** Something whose resources can be given back once it is no longer used. */
interface Recyclable {
    fun recycle()
}
