/*
 * Gives subclasses a full java.util.Collection for just two methods. Every derived query reads the
 * collection afresh through size() or a new iterator(), so results follow whatever the subclass
 * reports at that moment, and nothing is cached or stored here. Mutation fails the same way
 * whether or not it would change anything.
 */
package collections;

import kotlin.jvm.internal.CollectionToArray;

import java.util.Collection;
import java.util.Iterator;

/**
 * Base of the read-only collections here: size() and iterator() come from subclasses, queries
 * walk the iterator, and every mutator throws UnsupportedOperationException.
 */
public abstract class ReadOnlyCollection implements Collection {
    @Override
    public abstract int size();

    @Override
    public abstract Iterator iterator();

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean contains(Object element) {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // The test is next.equals(element), so the stored element's equals decides. A null
            // argument matches only a stored null, and the scan stops at the first match.
            if (next == null ? element == null : next.equals(element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection elements) {
        // An empty argument returns true. Otherwise each element costs a full scan, so n stored
        // and m queried elements take up to n*m comparisons.
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // The placeholder for a self-reference stops endless recursion into this toString.
            // Null prints as "null", so elements 1 and null give "[1, null]", and an empty
            // collection gives "[]".
            builder.append(next == this ? "(this Collection)" : String.valueOf(next));
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append(']').toString();
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
