package registry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.diagnostics4.DiagnosticsTracer;

/**
 * Locator of the SDK diagnostics: shared objects kept by name under weak references (cacheMap,
 * guarded by the instance), and the single background thread that diagnostics work runs on.
 */
public final class ExecutorRegistry {
    public static final ExecutorRegistry instance = new ExecutorRegistry();
    public static final LinkedHashMap cacheMap = new LinkedHashMap();

    private ThreadPoolExecutor executor;

    private ExecutorRegistry() {
    }

    /** The diagnostics thread (one worker, created on first use). */
    public synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                    runnable -> new Thread(runnable, "IBG-diagnostics-executor"));
        }
        return executor;
    }

    /** The shared diagnostics tracer, rebuilt when the previous one was collected. */
    public static DiagnosticsTracer getTracer() {
        synchronized (instance) {
            Reference reference = (Reference) cacheMap.get("DiagnosticsTracer");
            Object cached = reference == null ? null : reference.get();
            if (cached instanceof DiagnosticsTracer) {
                return (DiagnosticsTracer) cached;
            }
            DiagnosticsTracer tracer = new DiagnosticsTracer();
            cacheMap.put("DiagnosticsTracer", new WeakReference(tracer));
            return tracer;
        }
    }

    /** The stored custom traces: the shared tracer's store, under its lock. */
    public static repository.TraceRepository getTracesRepository() {
        DiagnosticsTracer tracer = getTracer();
        return new repository.TraceRepository(tracer.lock, tracer.cacheManager);
    }
}
