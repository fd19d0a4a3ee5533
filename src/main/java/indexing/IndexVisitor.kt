package indexing

/** Where indexed items come from (the visited source). */
interface IndexSource

/** Visits the indices of an [IndexSource] one by one. */
interface IndexVisitor {
    fun visit(source: IndexSource, index: Int)
}
