// Stand-in for AndroidX Media3's LeastRecentlyUsedCacheEvictor (androidx.media3:media3-datasource),
// which Maven Central does not serve here: drops the least recently used resources once the cache
// exceeds maxBytes.
package androidx.media3.datasource.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public List<File> selectEvictions(List<File> filesOldestFirst) {
        long total = 0;
        for (File f : filesOldestFirst) {
            total += f.length();
        }
        List<File> evict = new ArrayList<>();
        for (File f : filesOldestFirst) {
            if (total <= maxBytes) {
                break;
            }
            evict.add(f);
            total -= f.length();
        }
        return evict;
    }
}
