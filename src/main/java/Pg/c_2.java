package Pg;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's thread pools (shrunk name): j posts to the IO pool, k to the main thread, f and g
 * give the single-thread executor of a name (one per name, tasks run in order).
 */
public final class c_2 {
    private static final ExecutorService io = Executors.newCachedThreadPool();
    private static final HashMap<String, Executor> named = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private c_2() {
    }

    public static void j(Runnable runnable) {
        io.execute(runnable);
    }

    public static void k(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    public static synchronized Executor f(String name) {
        Executor executor = named.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
            named.put(name, executor);
        }
        return executor;
    }

    public static Executor g(String name) {
        return f(name);
    }
}
