/*
 * List base whose final remove(int) and size() just forward to the abstract removeAt and getSize,
 * so subclasses implement only those two.
 */
package collections;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class ReadOnlyAbstractList extends AbstractList implements List, KMutableList {

    public abstract Object removeAt(int index);

    public abstract int getSize();

    @Override
    public final Object remove(int index) {
        return this.removeAt(index);
    }

    @Override
    public final int size() {
        return this.getSize();
    }
}
