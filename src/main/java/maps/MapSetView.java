/*
 * Presents a MapImpl as a Set without copying. Size comes from the map's size field, membership
 * from containsKey or get, and iteration from entryIterator, with each entry mapped to its key
 * when kind is 1.
 */
package maps;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** A read-only view of a MapImpl: kind 0 its entries, kind 1 its keys. */
public final class MapSetView extends AbstractSet {
    private final MapImpl map;
    private final int kind;

    public MapSetView(MapImpl map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public boolean contains(Object element) {
        if (kind == 1) {
            return map.containsKey(element);
        }
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        Object value = map.get(entry.getKey());
        // A null value needs containsKey to tell an entry mapped to null from a missing key: for
        // an absent key k, get returns null, and the entry (k, null) is still rejected.
        return value != null ? value.equals(entry.getValue())
                : entry.getValue() == null && map.containsKey(entry.getKey());
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = map.entryIterator();
        if (kind == 0) {
            return entries;
        }
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getKey();
            }
        };
    }
}
