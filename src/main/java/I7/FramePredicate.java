package I7;

/** Decides from a metadata frame's four id characters whether the frame is decoded. */
public interface FramePredicate {
    boolean matchesTag(int majorVersion, int id0, int id1, int id2, int id3);
}
