/*
 * Presents an ImmutableMapEntrySet as an indexed list of map entries, each built on demand as a
 * new SimpleImmutableEntry from the owner's entries array; size mirrors the owner's size.
 */
package app.clips.ui2;

import app.util.IndexChecks;
import java.util.AbstractMap;

public final class EntryListView
extends AbstractImmutableCollection {
    public final ImmutableMapEntrySet owner;

    public EntryListView(ImmutableMapEntrySet immutableMapEntrySet) {
        this.owner = immutableMapEntrySet;
    }

    @Override
    public final Object get(int n) {
        ImmutableMapEntrySet immutableMapEntrySet = this.owner;
        IndexChecks.checkIndex(n, immutableMapEntrySet.size);
        // keys and values alternate in the backing array
        n += n;
        Object object = immutableMapEntrySet.entries[n];
        // Index 1 reads slots 2 and 3; a null key or value makes getClass throw
        // NullPointerException.
        object.getClass();
        Object object2 = immutableMapEntrySet.entries[n + 1];
        object2.getClass();
        return new AbstractMap.SimpleImmutableEntry(object, object2);
    }

    @Override
    public final int size() {
        return this.owner.size;
    }
}
