/*
 * An ItemList whose asList gives a read-only view of its items. copyOf reuses an existing
 * ImmutableItems and otherwise copies the source's items.
 */
package collect;

import java.util.Collections;

/** An unmodifiable copy of an item list. */
public final class ImmutableItems extends ItemList {
    private ImmutableItems(ItemList source) {
        super(source.items);
    }

    public static ImmutableItems copyOf(ItemList source) {
        // Already immutable, so the same instance is returned without copying.
        if (source instanceof ImmutableItems) {
            return (ImmutableItems) source;
        }
        return new ImmutableItems(source);
    }

    public java.util.List asList() {
        return Collections.unmodifiableList(items);
    }
}
