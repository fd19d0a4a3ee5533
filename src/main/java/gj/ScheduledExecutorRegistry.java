package gj;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The SDK's scheduled executors: d maps each to its name, so idle ones can be
 * purged and shut-down ones dropped.
 */
public final class ScheduledExecutorRegistry {
    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, String> d = new ConcurrentHashMap<>();

    private ScheduledExecutorRegistry() {
    }

    /** Makes a named scheduled executor and registers it. */
    public static ScheduledThreadPoolExecutor create(String name, int threads) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(threads, r -> new Thread(r, name));
        d.put(executor, name);
        return executor;
    }
}
