package indexing;

/** An item ordered by its index (FileSortComparator kind 4). */
public class IndexedItem {

    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
