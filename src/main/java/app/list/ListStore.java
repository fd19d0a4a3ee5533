/*
 * Feature-request list kept in one ArrayList. items is null until ListStoreProvider assigns it, so
 * calls made earlier throw NullPointerException. getItems hands out that same list, not a copy,
 * and get casts each element to FeatureRequest.
 */
package app.list;

import app.collections.IntEncoding;
import features.FeatureRequest;

import java.util.ArrayList;

public final class ListStore extends IntEncoding {

    public static volatile ListStore instance;
    public ArrayList items;

    @Override
    public final FeatureRequest get(int index) {
        return (FeatureRequest) this.items.get(index);
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final void addAll(ArrayList list) {
        this.items.addAll(list);
    }

    @Override
    public final ArrayList getItems() {
        return this.items;
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    public ListStore(int i) {
        super(i);
    }
}
