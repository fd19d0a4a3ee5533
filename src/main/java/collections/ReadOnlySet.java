/*
 * Read-only Set base that fixes equals and hashCode to the Set contract, using the inherited
 * iterator and containsAll.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class ReadOnlySet extends ReadOnlyCollection implements Set {

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        boolean isSet = other instanceof Set;
        boolean result = false;
        if(!isSet) {
            return false;
        }
        Set otherSet = (Set)other;
        Intrinsics.checkNotNullParameter(otherSet, "other");
        // The size check comes first, so a larger other set containing all of these elements
        // cannot pass. Equal sizes plus containsAll means the two sets have the same members.
        return this.size() == otherSet.size() ? this.containsAll((Collection)otherSet) : result;
    }

    @Override
    public final int hashCode() {
        // Sums the element hashes with null counting as 0, so order has no effect. For Integers,
        // {1,2} hashes to 3.
        int hash = 0;
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
