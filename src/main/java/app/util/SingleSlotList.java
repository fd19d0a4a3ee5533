/*
 * Immutable one-element list that reads its element from a shared array at a fixed offset.
 */
package app.util;

import j$.util.Objects;

public final class SingleSlotList extends ImmutableListBase {

    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length = 1;

    public SingleSlotList(int offset, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        // Elements sit at a stride of two from offset. With length 1, only index 0 passes the
        // check, so this reads elements[offset]. A null slot makes requireNonNull throw.
        Object object = elements[index * 2 + offset];
        Objects.requireNonNull(object);
        return object;
    }

    @Override
    public int size() {
        return length;
    }
}
