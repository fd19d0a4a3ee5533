/*
 * Entry set of a SingletonImmutableMap that holds the map's flat key/value array. It answers
 * contains by looking the key up in the map. Iteration and array copying go through an
 * ImmutableEntryList that is created lazily and stored in the inherited listCache.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableCollectionBase {
    public final transient Object[] entries;
    public final transient SingletonImmutableMap map;
    public final transient int size;

    public ImmutableEntrySet(SingletonImmutableMap map, Object[] objArr) {
        this.map = map;
        this.entries = objArr;
        // The size is fixed at 1, whatever the array's length.
        this.size = 1;
    }

    @Override // app.util.ImmutableCollectionBase
    public final int copyIntoArray(int i, Object[] objArr) {
        // The list is built on first need and reused by later iterator and copyIntoArray calls.
        ImmutableListBase list = this.listCache;
        if (list == null) {
            list = new ImmutableEntryList(this);
            this.listCache = list;
        }
        return list.copyIntoArray(i, objArr);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // A null value never matches. An entry matches only when its value equals what the map
        // returns for its key.
        return value != null && value.equals(this.map.get(key));
    }

    @Override // app.util.ImmutableCollectionBase, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        ImmutableListBase list = this.listCache;
        if (list == null) {
            list = new ImmutableEntryList(this);
            this.listCache = list;
        }
        return list.listIterator(0);
    }

    @Override // app.util.ImmutableCollectionBase, java.util.Collection
    public final int size() {
        return this.size;
    }
}
