/*
 * Read-only Map base whose size, isEmpty and entry, key and value views all cast this to MapImpl,
 * so any subclass that is not a MapImpl fails with ClassCastException. entrySet and keySet return
 * MapSetView with mode 0 and 1, and values returns MapValuesView. Value search, equality, hashing
 * and toString all go through entrySet. clear, put, putAll and remove always throw
 * UnsupportedOperationException.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

import app.lambda2.BranchingSuspendLambda;

import maps.MapImpl;

import maps.MapSetView;

import maps.MapValuesView;

import markers.MappedMarker;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMap implements Map, MappedMarker {
    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsValue(Object value) {
        // Linear scan over the entries comparing values null-safely. An empty map returns false at
        // once.
        Set entries = this.entrySet();
        if(entries.isEmpty()) {
            return false;
        }

        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            if(Intrinsics.areEqual(((Map.Entry)iterator.next()).getValue(), value)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Set entrySet() {
        return new MapSetView((MapImpl)this, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof Map)) {
            return false;
        } else {
            // Two maps are equal when they have the same size and each entry of the other map has
            // an equal value here.
            Map otherMap = (Map)other;
            int size = this.size();
            if(size != otherMap.size()) {
                return false;
            } else if(otherMap.entrySet().isEmpty()) {
                return true;
            } else {
                Set entries = otherMap.entrySet();
                Iterator iterator = entries.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    // A null element in the other map's entry set makes the maps unequal.
                    if(element == null) {
                        return false;
                    }

                    Map.Entry entry = (Map.Entry)element;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Object ownValue = this.get(key);
                    // A null value only counts when the key is really present, so {a=null} is not
                    // equal to a same-size map that maps b to null: get(a) is null, but
                    // containsKey(a) on the other side fails.
                    if(!Intrinsics.areEqual(value, ownValue) || ownValue == null && !this.containsKey(key)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Follows the Map rule that a map hashes as its entry set.
        return this.entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        boolean empty;
        if(((MapImpl)this).size == 0) {
            empty = true;
        } else {
            empty = false;
        }

        return empty;
    }

    @Override
    public final Set keySet() {
        return new MapSetView((MapImpl)this, 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return ((MapImpl)this).size;
    }

    @Override
    public final String toString() {
        // Lists the entries separated by ", " inside braces, and a BranchingSuspendLambda bound to
        // this map formats each entry.
        return CollectionUtils.joinToString(this.entrySet(), ", ", "{", "}", new BranchingSuspendLambda(13, this), 24);
    }

    @Override
    public final Collection values() {
        return new MapValuesView((MapImpl)this);
    }
}
