/*
 * Walks an immutable list forward and backward with one cursor, position, which sits between
 * elements: next reads at position and then advances, while previous steps back and then reads, so
 * a next followed by a previous returns the same element. Every mutator throws
 * UnsupportedOperationException.
 */
package app.clips.ui2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over an immutable list, starting at a given position.
 */
public final class CollectionFactory implements ListIterator {
    public final AbstractImmutableCollection list;
    /**
     * Index of the element next() returns; previous() reads position - 1.
     */
    public int position;

    public CollectionFactory(AbstractImmutableCollection list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: at position 2 this returns element 2 and leaves position at 3.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: from position 3, position becomes 2 and element 2 is returned, the one
        // next() just gave.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
