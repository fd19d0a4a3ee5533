/*
 * Single-entry set view over a map: size is always one, the key/value pair sits in an array, and
 * membership is answered by looking the key up in the map. Iteration and copyInto both go through
 * an EntryListView that is created on first use and cached in the inherited asList field.
 */
package app.clips.ui2;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet
extends ImmutableSetBase {
    /**
     * Key at index 0, value at index 1, as EntryListView reads them.
     */
    public final transient Object[] entries;
    public final transient Map map;
    public final transient int size;

    public ImmutableMapEntrySet(Map map, Object[] objectArray) {
        this.map = map;
        this.entries = objectArray;
        // holds a single key/value pair
        this.size = 1;
    }

    @Override
    public final int copyInto(Object[] objectArray) {
        AbstractImmutableCollection abstractImmutableCollection;
        AbstractImmutableCollection abstractImmutableCollection2 = abstractImmutableCollection = this.asList;
        // First call stores the new view in asList; later calls reuse it.
        if (abstractImmutableCollection == null) {
            this.asList = abstractImmutableCollection2 = new EntryListView(this);
        }
        return abstractImmutableCollection2.copyInto(objectArray);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never contained; otherwise (k, v) is contained when
            // map.get(k) equals v.
            if (value != null) {
                return value.equals(this.map.get(key));
            }
            return false;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        AbstractImmutableCollection abstractImmutableCollection;
        AbstractImmutableCollection abstractImmutableCollection2 = abstractImmutableCollection = this.asList;
        if (abstractImmutableCollection == null) {
            this.asList = abstractImmutableCollection2 = new EntryListView(this);
        }
        return abstractImmutableCollection2.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
