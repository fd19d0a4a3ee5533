/*
 * Names the cache dump state entry through one shared key constant.
 */
package app.state;

public final class CacheDumpKey extends StateKey {
    public static final CacheDumpKey CACHE_DUMP = new CacheDumpKey("cache_dump");

    public CacheDumpKey(String name) {
        super(name);
    }
}
