/*
 * Walks an ImmutableListBase forwards and backwards with a cursor that sits between elements,
 * ranging from 0 to the size captured at construction, and reads through list.get; add and set
 * always throw UnsupportedOperationException.
 */
package app.util;

import iterators.IndexedIteratorBase;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** List iterator that does not support adding or setting elements. */
public final class ReadOnlyListIterator extends IndexedIteratorBase implements ListIterator {

    public final int size;
    public int cursor;
    public final ImmutableListBase list;

    public ReadOnlyListIterator(ImmutableListBase list, int index) {
        super(2);
        int size = list.size();
        // index may equal size, which places the cursor after the last element; for a 3-element
        // list, 0 through 3 are accepted.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(index, "index", size));
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object getElement(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // next reads at the cursor and then advances, while previous steps back first; with the
        // cursor at 2, next returns element 2 and a following previous returns element 2 again.
        return getElement(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getElement(--cursor);
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
