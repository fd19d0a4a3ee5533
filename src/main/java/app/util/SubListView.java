/*
 * Exposes length elements of a backing ImmutableListBase starting at offset and shares its
 * internal array; each index is checked against length and shifted by offset before delegating.
 */
package app.util;

/**
 * View of a range of another {@link ImmutableListBase}.
 */
public final class SubListView extends ImmutableListBase {

    public final ImmutableListBase backingList;
    public final transient int offset;
    public final transient int length;


    /**
     * The range is not checked here, so callers must pass an offset and length that lie within the
     * backing list.
     */
    public SubListView(ImmutableListBase backingList, int offset, int length) {
        super();
        this.backingList = backingList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int endIndex() {
        // Adding the backing list's own start lets views stack; a backing start of 2, offset 3 and
        // length 4 give start 5 and end 9.
        return offset + length + backingList.startIndex();
    }

    @Override
    public final int startIndex() {
        return offset + backingList.startIndex();
    }

    @Override
    public final Object[] internalArray() {
        return backingList.internalArray();
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
        return backingList.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        return backingList.get(index + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
