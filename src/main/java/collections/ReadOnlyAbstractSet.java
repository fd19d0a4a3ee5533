/*
 * Set base whose final size() forwards to getSize, so a subclass supplies only its count.
 */
package collections;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class ReadOnlyAbstractSet extends AbstractSet implements Set, KMutableSet {

    public abstract int getSize();

    @Override
    public final int size() {
        return this.getSize();
    }
}
