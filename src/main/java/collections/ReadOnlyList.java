/*
 * Read-only List base built on ReadOnlyCollection: size() forwards to getSize, and the index-based
 * mutators add, addAll, remove and set always throw UnsupportedOperationException. Equality,
 * hashing and searching walk the iterator, which is an IteratorAdapter built over this list.
 * listIterator hands out ReadOnlyListIterator, and subList hands out ReadOnlySubList, a view that
 * reads elements back through this list's get.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

import runtime.IteratorAdapter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    /** The list's size, which each subclass gives; size() reads it. */
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Equal only to another List of the same size whose elements match pairwise, in order, under
     * null-safe equality. For example, [1,2] against [1,3] passes the size check, stops at the
     * second pair and returns false.
     */
    @Override
    public final boolean equals(Object other) {
        Collection otherCollection;
        Iterator thisIterator;
        if(other == this) {
            return true;
        } else if(!(other instanceof List)) {
            return false;
        } else {
            otherCollection = (Collection)other;
            Intrinsics.checkNotNullParameter(otherCollection, "other");
            if(this.size() == otherCollection.size()) {
                // Calling next on the other iterator without hasNext relies on the sizes having
                // matched just above.
                Iterator otherIterator = otherCollection.iterator();
                thisIterator = this.iterator();

                while(true) {
                    if(!thisIterator.hasNext()) {
                        return true;
                    }

                    Object this_nextElement = thisIterator.next();
                    Object other_nextElement = otherIterator.next();
                    if(!Intrinsics.areEqual(this_nextElement, other_nextElement)) {
                        break;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the List.hashCode formula: start at 1, then multiply by 31 and add each element's
        // hash, with null counting as 0. For [1,2] this gives 31*(31*1+1)+2 = 994.
        Iterator iterator = this.iterator();

        int hashCode = 1;
        while(iterator.hasNext()) {
            Object element = iterator.next();
            hashCode = 31 * hashCode + (element != null ? element.hashCode() : 0);
        }

        return hashCode;
    }

    @Override
    public int indexOf(Object element) {
        Iterator iterator = this.iterator();

        // Returns the first matching position counted from 0, or -1 when nothing matches or the
        // list is empty.
        for(int index = 0; iterator.hasNext(); ++index) {
            if(Intrinsics.areEqual(iterator.next(), element)) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public Iterator iterator() {
        int kind = 3;
        return new IteratorAdapter(kind, this);
    }

    @Override
    public int lastIndexOf(Object element) {
        // Starts an iterator past the last element and walks backward. Once previous() returns a
        // match, nextIndex() is that element's position, so the last 2 in [2,5,2] gives 2.
        ListIterator iterator = this.listIterator(this.size());

        do {
            if(!iterator.hasPrevious()) {
                return -1;
            }
        } while(!Intrinsics.areEqual(iterator.previous(), element));

        return iterator.nextIndex();
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Bounds are checked inside ReadOnlySubList's constructor against this list's size.
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
