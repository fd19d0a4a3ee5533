package offsets;

/** An item ordered by its offset (FileSortComparator kind 19). */
public class OffsetItem {

    public final int offset;

    public OffsetItem(int offset) {
        this.offset = offset;
    }
}
