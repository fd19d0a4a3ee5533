package app.tags;

/**
 * Chooses which ID3 frames are decoded, by tag major version and the frame id's four bytes.
 */
public interface FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
