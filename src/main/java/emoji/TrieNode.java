package emoji;

import android.util.SparseArray;

/** A node of the emoji code point trie; metadata is set where a sequence ends. */
public final class TrieNode {
    public final SparseArray children;
    public TagClickListener metadata;

    public TrieNode() {
        this(1);
    }

    public TrieNode(int capacity) {
        this.children = new SparseArray(capacity);
    }
}
