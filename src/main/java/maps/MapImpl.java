package maps;

import java.util.Iterator;

import collections.ReadOnlyMap;

/**
 * A read-only map on ReadOnlyMap: it keeps its entry count in size and walks its entries for the
 * entry, key and value views.
 */
public abstract class MapImpl extends ReadOnlyMap {
    public int size;

    /** The map's entries (Map.Entry), each once. */
    public abstract Iterator entryIterator();
}
