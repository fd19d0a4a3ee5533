package cache;

import java.util.LinkedHashSet;

/** Ids of the crashes that were rate limited and wait to be sent later. */
public final class CrashCache {
    public final LinkedHashSet<String> rateLimitedIds = new LinkedHashSet<>();

    public CrashCache() {
    }

    public synchronized void markRateLimited(String id) {
        rateLimitedIds.add(id);
    }

    public synchronized void clear(String id) {
        rateLimitedIds.remove(id);
    }
}
