package kc;

import java.util.ArrayList;

import app.chat.ChatMessage;
import app.chat.MessageDirection;
import ff.NamedCache;
import ff.CacheManager;

/**
 * The SDK's chats cache (shrunk name), over the cache manager's "chats_memory_cache" and
 * "chats_disk_cache": c() empties both, k() writes the chats in memory to disk, h() lists the
 * user's messages of every cached chat that the server hasn't taken yet (no id), memory() gives
 * the memory cache, made on first use.
 */
public final class a_2 {
    public static final String MEMORY = "chats_memory_cache";
    public static final String DISK = "chats_disk_cache";

    private a_2() {
    }

    public static NamedCache memory() {
        NamedCache memory = CacheManager.e().d(MEMORY);
        return memory != null ? memory : CacheManager.e().add(new NamedCache(MEMORY));
    }

    public static void c() {
        NamedCache memory = CacheManager.e().d(MEMORY);
        if (memory != null) {
            memory.c();
        }
        NamedCache disk = CacheManager.e().d(DISK);
        if (disk != null) {
            disk.c();
        }
    }

    public static void k() {
        NamedCache memory = CacheManager.e().d(MEMORY);
        NamedCache disk = CacheManager.e().d(DISK);
        if (memory != null && disk != null) {
            CacheManager.i(memory, disk, new ff.CacheItemConverter(2));
        }
    }

    public static ArrayList h() {
        ArrayList messages = new ArrayList();
        NamedCache memory = CacheManager.e().d(MEMORY);
        if (memory != null) {
            for (Object chat : memory.b()) {
                if (chat instanceof mc.c_2) {
                    for (Object message : ((mc.c_2) chat).messages) {
                        if (message instanceof ChatMessage && ((ChatMessage) message).id == null
                                && ((ChatMessage) message).direction == MessageDirection.OUTBOUND) {
                            messages.add(message);
                        }
                    }
                }
            }
        }
        return messages;
    }
}
