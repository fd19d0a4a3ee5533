package app.util2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    public final int maxSize;

    /**
     * Uses the default LinkedHashMap constructor, so order and eviction follow insertion, not
     * access.
     */
    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    // drops the eldest entry once the map grows beyond maxSize
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return super.size() > this.maxSize ? true : super.removeEldestEntry(entry);
    }
}
