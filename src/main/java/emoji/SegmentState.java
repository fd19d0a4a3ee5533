package emoji;

/** The emoji scanner's state: 1 idle, 2 inside a trie walk. */
public final class SegmentState {
    public int state = 1;
    public final TrieNode rootNode;
    public Object currentNode;
    public Object flushNode;
    public int matchCount;
    public int lastCodepoint;

    public SegmentState(TrieNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    public void reset() {
        state = 1;
        currentNode = rootNode;
        matchCount = 0;
    }

    /** A single code point counts when it came with the emoji presentation selector (U+FE0F). */
    public boolean isFullyQualified() {
        return lastCodepoint == 0xFE0F;
    }
}
