package scoring;

/** An item ordered by its score, highest first (FileSortComparator kind 6). */
public class ScoredItem {

    public final int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
