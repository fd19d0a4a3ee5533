package runtime;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An iterator over a source chosen by kind (shrunk merged class; kind 3, collections.ReadOnlyList's
 * iterator: walks the list by index through get, removing nothing).
 */
public final class IteratorAdapter implements Iterator {
    public final int kind;
    public final Object source;
    public int index;

    public IteratorAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < ((List) source).size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return ((List) source).get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
