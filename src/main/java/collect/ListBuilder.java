/*
 * Accumulates items through chainable add calls. build copies them into a new ItemList, so later
 * adds don't change lists already built.
 */
package collect;

import java.util.ArrayList;

/** Collects items, then build() makes the list. */
public final class ListBuilder {
    private final ArrayList items = new ArrayList();

    public ListBuilder() {
    }

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ItemList build() {
        return new ItemList(items);
    }
}
