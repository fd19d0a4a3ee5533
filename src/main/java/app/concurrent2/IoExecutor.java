package app.concurrent2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's pools: one shared I/O pool, a scheduled pool, the main-thread executor, and
 * single-thread executors by name or key (the tasks of one name run one after another, in order).
 */
public final class IoExecutor {

    private static IoExecutor instance;

    /** Read by callers only to make sure this class is initialised before they go on. */
    public static int initMarker;

    private static final Map<String, ThreadPoolExecutor> namedExecutors = new HashMap<>();

    private static final Map<String, ThreadPoolExecutor> networkExecutors = new HashMap<>();

    /** The shared I/O pool. */
    public final ThreadPoolExecutor ioExecutor;

    /** The same I/O pool, under the name some callers read. */
    public final ThreadPoolExecutor executor;

    public final ScheduledThreadPoolExecutor scheduledExecutor;

    public final HandlerExecutor mainExecutor;

    /** Runs tasks of one key in order, on the I/O pool. */
    public final OrderedExecutorService orderedExecutor;

    private IoExecutor() {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        // A task here may wait on another it hands to the same pool (the ordered executor runs on
        // it): the pool grows a thread rather than queue a task, so such waits can't starve it.
        ioExecutor = new ThreadPoolExecutor(cores, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new java.util.concurrent.SynchronousQueue<>(), threads("IBG-io-executor"));
        ioExecutor.allowCoreThreadTimeOut(true);
        executor = ioExecutor;
        scheduledExecutor = new ScheduledThreadPoolExecutor(1, threads("IBG-scheduled-executor"));
        mainExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        orderedExecutor = new OrderedExecutorService(ioExecutor);
    }

    /** Makes daemon threads named after the pool, numbered. */
    private static ThreadFactory threads(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    /** A pool of one thread: its tasks run one at a time, in the order they came. */
    private static ThreadPoolExecutor single(String name) {
        ThreadPoolExecutor pool = new NamedExecutor(threads(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /** The pools, made on first use. */
    public static synchronized IoExecutor getInstance() {
        if (instance == null) {
            instance = new IoExecutor();
        }
        return instance;
    }

    public static IoExecutor get() {
        return getInstance();
    }

    /** The pools if they were made already, else null. */
    public static synchronized IoExecutor current() {
        return instance;
    }

    // The shared I/O pool

    public static void execute(Runnable runnable) {
        getInstance().ioExecutor.execute(runnable);
    }

    public static Future submit(java.util.concurrent.Callable callable) {
        return getInstance().ioExecutor.submit(callable);
    }

    public static Future submit(Runnable runnable) {
        return getInstance().ioExecutor.submit(runnable);
    }

    public static Future submitIoTask(Runnable runnable) {
        return submit(runnable);
    }

    /** Runs the callable on the IO executor; the future gives its result. */
    public static Future submitIoTask(java.util.concurrent.Callable callable) {
        return submit(callable);
    }

    // Tasks that run in order with the others of the same key

    public static void execute(Runnable runnable, String key) {
        getExecutor(key).execute(runnable);
    }

    public static void postOrderedTask(Runnable runnable, String key) {
        execute(runnable, key);
    }

    public static void runOrdered(Runnable runnable, String key) {
        execute(runnable, key);
    }

    public static void post(Runnable runnable, String key) {
        execute(runnable, key);
    }

    // The main thread

    public static void post(Runnable runnable) {
        getInstance().mainExecutor.execute(runnable);
    }

    public static void executeOnUi(Runnable runnable) {
        post(runnable);
    }

    public static void schedule(Runnable runnable) {
        post(runnable);
    }

    /** Runs the task on the main thread after the delay in milliseconds. */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        getInstance().mainExecutor.handler.postDelayed(runnable, delayMillis);
    }

    // Single-thread executors by name: the tasks of one name run one at a time, in order

    public static synchronized ThreadPoolExecutor getExecutor(String name) {
        ThreadPoolExecutor named = namedExecutors.get(name);
        if (named == null) {
            named = single(name);
            namedExecutors.put(name, named);
        }
        return named;
    }

    public static ThreadPoolExecutor getSingleThreadExecutor(String name) {
        return getExecutor(name);
    }

    public static ThreadPoolExecutor getNamedExecutor(String name) {
        return getExecutor(name);
    }

    public static NamedExecutor forName(String name) {
        return (NamedExecutor) getExecutor(name);
    }

    /** A named single-thread pool; execute(task) also runs a Callable there and gives its result. */
    public static final class NamedExecutor extends ThreadPoolExecutor {
        NamedExecutor(ThreadFactory threadFactory) {
            super(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        }

        /** Runs the task on this pool and waits for its result (null if it failed). */
        public Object execute(java.util.concurrent.Callable task) {
            try {
                return submit(task).get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            } catch (java.util.concurrent.ExecutionException e) {
                app.util.ErrorLogger.logError("IBG-Core", "task failed", e.getCause());
                return null;
            }
        }
    }

    public static void executeNamed(Runnable runnable, String name) {
        getExecutor(name).execute(runnable);
    }

    public static void postTask(Runnable runnable, String name) {
        executeNamed(runnable, name);
    }

    /**
     * The single-thread network executor of the name (apart from the other named executors); an
     * interrupting one drops the tasks still waiting when a new one comes.
     */
    public static synchronized ExecutorService getNetworkingSingleThreadExecutor(String name, boolean interrupting) {
        String key = name + (interrupting ? "#interrupting" : "");
        ThreadPoolExecutor network = networkExecutors.get(key);
        if (network == null) {
            if (interrupting) {
                network = new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(), threads("network-" + name)) {
                    @Override
                    public void execute(Runnable command) {
                        getQueue().clear();
                        super.execute(command);
                    }
                };
                network.allowCoreThreadTimeOut(true);
            } else {
                network = single("network-" + name);
            }
            networkExecutors.put(key, network);
        }
        return network;
    }

    /** The shared executors (the name picks nothing here; see call(name, task)). */
    public static IoExecutor get(String name) {
        return getInstance();
    }

    /** Runs the task on the named single-thread executor and waits for its result (null if it failed). */
    public static Object call(String executorName, java.util.concurrent.Callable task) {
        try {
            return getSingleThreadExecutor(executorName).submit(task).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (java.util.concurrent.ExecutionException e) {
            app.util.ErrorLogger.logError("IBG-Core", "task on " + executorName + " failed", e.getCause());
            return null;
        }
    }
}
