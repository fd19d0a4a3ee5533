package c4;

import ff.d_2;
import ff.f_2;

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
        d_2 memory = f_2.e().d(MEMORY);
        d_2 disk = f_2.e().d(DISK);
        if (memory != null && disk != null) {
            f_2.i(memory, disk, new ff.CacheItemConverter(2));
        }
    }
}
