package textdirection

/** Decides the text direction of a run of characters: 0 right-to-left, 1 left-to-right, 2 unknown. */
interface DirectionAlgorithm {
    fun checkRtl(text: CharSequence, start: Int, count: Int): Int
}
