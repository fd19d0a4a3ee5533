package ranking;

/** An item ordered by its rank (FileSortComparator kind 18). */
public class RankedItem {

    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
