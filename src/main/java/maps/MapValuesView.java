/*
 * Presents a MapImpl's values as a Collection without copying. Size reads the map's size field,
 * contains delegates to containsValue, and the iterator maps each entry from entryIterator to its
 * value, so a repeated value appears once per entry.
 */
package maps;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** A read-only view of a MapImpl's values, in entry order. */
public final class MapValuesView extends AbstractCollection {
    private final MapImpl map;

    public MapValuesView(MapImpl map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public boolean contains(Object element) {
        return map.containsValue(element);
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = map.entryIterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }
        };
    }
}
