package t1;

/**
 * Segment boundaries of a text (characters, graphemes or words); each returns -1 where no such
 * boundary exists.
 */
public interface LineNavigator {
    /** The first segment end after offset. */
    int endOf(int offset);

    /** The last segment start before offset. */
    int startOf(int offset);

    /** The first segment start after offset. */
    int nextStartOf(int offset);

    /** The last segment end before offset. */
    int prevEndOf(int offset);
}
