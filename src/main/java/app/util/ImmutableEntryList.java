/*
 * Read-only list view over an ImmutableEntrySet. Each get turns a pair from the set's flat array
 * into a Map.Entry, and the size comes from the set.
 */
package app.util;

import j$.util.Objects;

import java.util.AbstractMap;

public final class ImmutableEntryList extends ImmutableListBase {
    public final ImmutableEntrySet map;

    public ImmutableEntryList(ImmutableEntrySet entrySet) {
        this.map = entrySet;
    }

    @Override // java.util.List
    public final Object get(int i) {
        ImmutableEntrySet entrySet = this.map;
        // Index i maps to slots 2i and 2i+1, so i = 0 reads entries[0] and entries[1]. Any i
        // outside the size throws before the array is touched.
        IndexChecks.checkElementIndex(i, entrySet.size);
        // keys and values are stored side by side
        int i2 = i + i;
        Object[] objArr = entrySet.entries;
        Object objRequireNonNull = objArr[i2];
        // A null key or value throws NullPointerException instead of producing an entry.
        Objects.requireNonNull(objRequireNonNull);
        Object objRequireNonNull2 = objArr[i2 + 1];
        Objects.requireNonNull(objRequireNonNull2);
        return new AbstractMap.SimpleImmutableEntry(objRequireNonNull, objRequireNonNull2);
    }

    @Override // app.util.ImmutableCollectionBase, java.util.Collection, java.util.List
    public final int size() {
        return this.map.size;
    }
}
