/*
 * Holds an integer type alongside its own copy of a list of items. Equality, hashing and the text
 * form all look only at the items.
 */
package app.holders;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;
    public final int type;

    public ItemList(int type, ArrayList list) {
        // The list is copied, so later changes to the caller's list do not show up here. Passing
        // null throws NullPointerException.
        this.items = new ArrayList(list);
        this.type = type;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ItemList)) {
            return false;
        }
        ItemList list = (ItemList) object;
        // The type field is never compared, so two holders with the same items but different types
        // are equal.
        if (this.items.equals(list.items)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.FALSE.hashCode() ^ this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
