/*
 * Background task whose kind picks the action. Kind 0 replaces the cached RequestError under key
 * with one whose errorType slot holds count and whose last value keeps the cached elapsedMs, or 0L
 * if nothing is cached. Any other kind passes count and key to SessionReporter.report.
 */
package app.background;

import app.telemetry.RequestError;

import app.util.SessionReporter;

import cache.CacheStore;

public final class CacheWriteTask
        implements Task {

    public final String key;
    public final int count;
    public final int kind;

    public CacheWriteTask(String key, int count, int kind) {
        this.kind = kind;
        this.key = key;
        this.count = count;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                final RequestError cached = CacheStore.get(key);
                CacheStore.put(
                        new RequestError(
                                key,
                                count,
                                cached != null
                                        ? cached.elapsedMs
                                        : 0L));
                return;
            }
            default: {
                SessionReporter.report(count, key);
            }
        }
    }
}
