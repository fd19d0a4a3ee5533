package imageload;

/** An in-memory cache that can be emptied or trimmed on memory pressure. */
public interface CacheComponent {
    void clearCache();

    void onTrimMemory(int level);
}
