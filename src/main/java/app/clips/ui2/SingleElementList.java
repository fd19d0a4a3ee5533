/*
 * Immutable list of exactly one element, read from a shared array by index arithmetic.
 */
package app.clips.ui2;

import app.util.IndexChecks;

public final class SingleElementList extends AbstractImmutableCollection {
    public final transient Object[] entries;
    public final transient int offset;
    public final transient int length;

    // One-element view over an array of alternating keys and values, starting at offset
    public SingleElementList(int offset, Object[] entries) {
        this.entries = entries;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // Only index 0 passes the check; with offset 1 this reads entries[1]. A null slot throws
        // NullPointerException on the next line.
        Object element = this.entries[(i * 2) + this.offset];
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
