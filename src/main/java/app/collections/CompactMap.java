package app.collections;

import androidx.collection.ArrayMap;

/** A small, memory-light map (an ArrayMap) with the given initial capacity. */
public final class CompactMap extends ArrayMap<Object, Object> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
