package app.collections;

import java.util.ArrayList;

/**
 * Base of an in-memory list of feature requests (from its subclass app.list.ListStore):
 * kind tells which list it is; the subclass keeps the items.
 */
public abstract class IntEncoding {
    public final int kind;

    protected IntEncoding(int kind) {
        this.kind = kind;
    }

    public abstract Object get(int index);

    public abstract void clear();

    public abstract void addAll(ArrayList list);

    public abstract ArrayList getItems();

    public abstract int size();
}
