/*
 * Presents a one-entry map as an immutable set: membership is asked of the map, while iteration
 * and array copying go to the single-element list.
 */
package app.clips.ui2;

import java.util.Iterator;

import app.clips.common.EntryMap;

public final class ImmutableEntryList extends ImmutableSetBase {
    public final transient EntryMap map;
    public final transient SingleElementList values;

    // One-element set: membership is looked up in the map, iteration goes over the element list
    public ImmutableEntryList(EntryMap map, SingleElementList values) {
        this.map = map;
        this.values = values;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        return this.values.copyIntoArray(dest);
    }

    @Override
    public final boolean contains(Object obj) {
        // An object counts as present whenever the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.values.listIterator(0);
    }

    @Override
    public final int size() {
        // Throws NullPointerException if map is null; otherwise the size is fixed at 1.
        this.map.getClass();
        return 1;
    }
}
