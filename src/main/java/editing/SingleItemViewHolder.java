package editing;

/**
 * (Shrunk name kept.) State kept between key edits of a text field: the horizontal position a
 * vertical cursor move keeps (pending), reset after each commit.
 */
public final class SingleItemViewHolder {
    public Float pending;
}
