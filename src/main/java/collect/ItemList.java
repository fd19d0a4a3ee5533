/*
 * Holds items in its own ArrayList copied at construction, so later changes to the caller's list
 * don't show here.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

/** A list of media items. */
public class ItemList {
    public final List items;

    public ItemList(List items) {
        this.items = new ArrayList(items);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to size() - 1.
     */
    public Object get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
