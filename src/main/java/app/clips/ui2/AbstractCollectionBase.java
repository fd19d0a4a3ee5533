package app.clips.ui2;

import java.util.AbstractCollection;

/**
 * Base of the read-only collections here (ImmutableSetBase): every mutator throws (from
 * AbstractCollection), and the elements can be copied out into an array.
 */
public abstract class AbstractCollectionBase extends AbstractCollection {
    /** Copies the elements into objectArray from index 0 and returns how many were copied. */
    public int copyInto(Object[] objectArray) {
        int i = 0;
        for (Object element : this) {
            objectArray[i++] = element;
        }
        return i;
    }

    /** Same as copyInto(objectArray). */
    public int copyIntoArray(Object[] objectArray) {
        return copyInto(objectArray);
    }
}
