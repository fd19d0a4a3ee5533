/*
 * Read-only list over the first length slots of an array, starting at offset zero. The array is
 * stored and handed out by internalArray as given, and get rejects null slots by throwing
 * NullPointerException.
 */
package app.clips.ui2;

import app.util.IndexChecks;

public final class ImmutableArrayList
extends AbstractImmutableCollection {
    /**
     * Shared empty instance: length 0 over a zero-size array.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArrayList(int n, Object[] objectArray) {
        this.elements = objectArray;
        this.length = n;
    }

    @Override
    public final int copyInto(Object[] objectArray) {
        Object[] objectArray2 = this.elements;
        int n = this.length;
        // Target needs at least length slots from index 0, else System.arraycopy throws; the
        // copied count is returned.
        System.arraycopy(objectArray2, 0, objectArray, 0, n);
        return n;
    }

    @Override
    public final int fixedSize() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object get(int n) {
        IndexChecks.checkIndex(n, this.length);
        Object obj = this.elements[n];
        obj.getClass();
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
