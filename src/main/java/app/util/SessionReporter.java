package app.util;

import app.telemetry.RequestError;

/**
 * The sessions count of a user (by uuid) in the SDK's users (cache.CacheStore): report enters a
 * user not yet stored, update sets a user's count.
 */
public final class SessionReporter {
    private SessionReporter() {
    }

    /** Stores the user of this uuid with this sessions count, unless one is stored already. */
    public static void report(int sessionsCount, String uuid) {
        if (cache.CacheStore.get(uuid) == null) {
            cache.CacheStore.put(new RequestError(uuid, sessionsCount, 0L));
        }
    }

    /** Sets the sessions count of the user of this uuid, keeping its last seen time. */
    public static void update(int sessionsCount, String uuid) {
        RequestError cached = cache.CacheStore.get(uuid);
        cache.CacheStore.put(new RequestError(uuid, sessionsCount, cached != null ? cached.elapsedMs : 0L));
    }
}
