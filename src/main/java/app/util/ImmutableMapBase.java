/*
 * Base for a read-only map whose map and key-set views are built lazily from the subclass's
 * backing CompactMap and cached in transient fields. Equality compares the map views; hashCode and
 * toString come from the CompactMap behind the map view.
 */
package app.util;

import collect.MapView2;

import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase {
    public transient MapView2 entrySetView;
    public transient KeySet keySetView;

    public final Map asMap() {
        MapView2 view = entrySetView;
        if (view == null) {
            // Assumes this is a SerializableEmptyMap; any other subclass fails this cast with
            // ClassCastException.
            SerializableEmptyMap map = (SerializableEmptyMap) this;
            entrySetView = new MapView2(map, map.backingMap, 1);
            view = entrySetView;
        }
        return view;
    }

    public final Set keySet() {
        KeySet ks = keySetView;
        if (ks == null) {
            SerializableEmptyMap map = (SerializableEmptyMap) this;
            keySetView = new KeySet(map, map.backingMap);
            ks = keySetView;
        }
        return ks;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            z = true;
        } else if (obj instanceof ImmutableMapBase) {
            ImmutableMapBase immutableMapBase = (ImmutableMapBase) obj;
            return asMap().equals(immutableMapBase.asMap());
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return ((CompactMap) ((MapView2) asMap()).delegate).hashCode();
    }

    @Override
    public final String toString() {
        return ((CompactMap) ((MapView2) asMap()).delegate).toString();
    }
}
