package app.clips.ui2;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Base of the read-only, index-backed lists: every mutator throws (from AbstractList), and a
 * list backed by an array can hand that array out through internalArray with its offset and size.
 */
public abstract class AbstractImmutableCollection extends AbstractList implements RandomAccess {
    /** The shared iterator over the empty list. */
    public static final CollectionFactory factory = new CollectionFactory(ImmutableArrayList.EMPTY, 0);

    /** Copies the elements into objectArray from index 0 and returns how many were copied. */
    public int copyInto(Object[] objectArray) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objectArray[i] = get(i);
        }
        return size;
    }

    /** The number of backing-array slots in use; only array-backed lists have one. */
    public int fixedSize() {
        throw new UnsupportedOperationException();
    }

    /** Where the elements start in the backing array; only array-backed lists have one. */
    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    /** The backing array, or null when the list has none. */
    public Object[] internalArray() {
        return null;
    }

    /** Same as copyInto(objectArray). */
    public int copyIntoArray(Object[] objectArray) {
        return copyInto(objectArray);
    }
}
