package layout;

/** Project class (not a Compose library class): the option cards' arrangements (a column from the top, a row from the start). */
public final class Arrangements {
    public static final BasicArrangement COLUMN_ARRANGEMENT = Arrangement.top;
    public static final BasicArrangement ROW_ARRANGEMENT = Arrangement.start;

    private Arrangements() {
    }
}
