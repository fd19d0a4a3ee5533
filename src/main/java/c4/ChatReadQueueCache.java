package c4;

import ff.NamedCache;
import ff.CacheManager;

/**
 * The SDK's chat read-queue cache: f() writes the read receipts waiting in memory
 * ("read_queue_memory_cache") to disk ("read_queue_disk_cache").
 */
public final class ChatReadQueueCache {
    public static final String MEMORY = "read_queue_memory_cache";
    public static final String DISK = "read_queue_disk_cache";

    private ChatReadQueueCache() {
    }

    public static void f() {
        NamedCache memory = CacheManager.e().d(MEMORY);
        NamedCache disk = CacheManager.e().d(DISK);
        if (memory != null && disk != null) {
            CacheManager.i(memory, disk, new ff.CacheItemConverter(2));
        }
    }
}
