/*
 * Background task that replaces the cached RequestError under key with a new one carrying
 * timestamp as its last value, keeping the cached errorType, or 0 when nothing is cached.
 */
package app.background;

import app.telemetry.RequestError;

import cache.CacheStore;

public final class CacheUpdateTask
        implements Task {

    public final long timestamp;
    public final String key;

    public CacheUpdateTask(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        final RequestError cached = CacheStore.get(key);
        CacheStore.put(
                new RequestError(
                        key,
                        cached != null
                                ? cached.errorType
                                : 0,
                        timestamp));
    }
}
