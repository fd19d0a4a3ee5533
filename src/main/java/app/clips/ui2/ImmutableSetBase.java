/*
 * Gives Set subclasses value-based equals and hashCode: sets are equal when sizes match and this
 * one contains every element of the other, and the hash is the sum of element hashes.
 */
package app.clips.ui2;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase
extends AbstractCollectionBase
implements Set {
    /**
     * Cached list view; null until a subclass fills it.
     */
    public transient AbstractImmutableCollection asList;

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set)object;
            // Either exception from containsAll yields false instead of propagating.
            try {
                boolean bl = this.size() == set.size() && this.containsAll(set);
                return bl;
            }
            catch (ClassCastException classCastException) {
            }
            catch (NullPointerException nullPointerException) {
            }
        }
        return false;
    }

    public final int hashCode() {
        Iterator iterator = this.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            Object e = iterator.next();
            int n2 = 0;
            if (e != null) {
                n2 = e.hashCode();
            }
            // Null elements add 0; the int sum wraps on overflow.
            n += n2;
        }
        return n;
    }
}
