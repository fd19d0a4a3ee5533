/*
 * Bundles what custom-trace work needs: a CacheManager shared through the registry's
 * weak-reference map, the registry's executor, and a lock object. The constructor looks up or
 * creates the CacheManager while synchronized on the registry, so constructions running at the
 * same time agree on one entry.
 */
package app.diagnostics4;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import cache.CacheManager;

import registry.ExecutorRegistry;

public final class DiagnosticsTracer {
    public final CacheManager cacheManager;
    public final ThreadPoolExecutor executor;
    /**
     * Each tracer creates its own lock, so two tracers sharing one CacheManager do not exclude
     * each other's database writes.
     */
    public final Object lock;

    public DiagnosticsTracer() {
        ExecutorRegistry executorRegistry = ExecutorRegistry.instance;
        CacheManager value;
        // Reuse the shared CacheManager while it is still referenced, else register a new one
        synchronized (executorRegistry) {
            LinkedHashMap registryMap = ExecutorRegistry.cacheMap;
            Reference reference = (WeakReference) registryMap.get("CacheManager");
            Object match = null;
            // A cleared reference, or an entry of another type, yields null, so a new CacheManager
            // replaces the map entry.
            Object cached = reference == null ? null : reference.get();
            if (cached instanceof CacheManager) {
                match = cached;
            }
            value = (CacheManager) match;
            if (value == null) {
                value = new CacheManager();
                registryMap.put("CacheManager", new WeakReference(value));
            }
        }
        ThreadPoolExecutor sharedExecutor = executorRegistry.getExecutor();
        CacheManager manager = value;
        this.cacheManager = manager;
        this.executor = sharedExecutor;
        this.lock = new Object();
    }
}
