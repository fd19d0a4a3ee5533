package collections;

import java.util.AbstractSet;
import java.util.Set;

import markers.MutableSetMarker;

/**
 * size() forwards to getSize(), which subclasses must implement.
 */
public abstract class ReadOnlyAbstractSet extends AbstractSet implements Set, MutableSetMarker {

    public abstract int getSize();

    @Override
    public final int size() {
        return this.getSize();
    }
}
