package app.cache;

import androidx.collection.SimpleArrayMap;

/** A small keyed map (app.util.AttributeResolver's registry): AndroidX's SimpleArrayMap. */
public class KeyedCache extends SimpleArrayMap {
    public KeyedCache(int capacity) {
        super(capacity);
    }
}
