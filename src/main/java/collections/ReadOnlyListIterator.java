/*
 * Moves a cursor over a ReadOnlyList in both directions and fetches each element with list.get.
 * Bounds are checked against list.size() at every step rather than against a size captured at
 * construction.
 */
package collections;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * ReadOnlyList's list iterator: a cursor over the list's indices (index equal to the size places
 * it past the last element); add, set and remove throw UnsupportedOperationException.
 */
public final class ReadOnlyListIterator implements ListIterator {
    public final ReadOnlyList list;
    /**
     * The cursor sits between elements: next() reads get(index) and then advances, while
     * previous() steps back and then reads, so next followed by previous returns the same element.
     */
    public int index;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        int size = list.size();
        // An index equal to the size is accepted, which starts a backward walk from the end; with
        // size 3, index 4 throws "index: 4, size: 3".
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        // This is -1 at the start of the list, as ListIterator requires.
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
