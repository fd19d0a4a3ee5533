/*
 * Hands out lazily created shared executors and searches a view's children for an id. Each getter
 * uses double-checked locking on a static field, so the first caller creates the instance and
 * later callers get the same one. Several methods are aliases for these getters or for the child
 * search.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.tasks.DispatchExecutor;
import app.tasks.MainHandlerExecutor;
import app.tasks.PoolExecutor;
import app.tasks.ResourceUtils;
import app.tasks.WrappedExecutor;

public abstract class ViewBinder {
    public static DispatchExecutor getFirstInstance() {
        // The unlocked check skips synchronization once the instance exists. The check is repeated
        // inside the lock so that a thread which waited there does not create a second instance.
        if (DispatchExecutor.instance != null) {
            return DispatchExecutor.instance;
        }
        synchronized (DispatchExecutor.class) {
            if (DispatchExecutor.instance == null) {
                DispatchExecutor.instance = new DispatchExecutor(0);
            }
        }
        return DispatchExecutor.instance;
    }

    /**
     * Searches only below the given view, so the view's own id is never matched. Each child's
     * findViewById may match that child or its descendants, and the first child in index order
     * with a match wins. A plain View gives null.
     */
    public static View findViewByIdDeep(View view, int i) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View findViewById = viewGroup.getChildAt(i2).findViewById(i);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    /** The same search as {@link #findViewByIdDeep}, under the names the view bindings call. */
    public static View findChildViewById(View view, int i) {
        return findViewByIdDeep(view, i);
    }

    public static View findChildView(View view, int i) {
        return findViewByIdDeep(view, i);
    }

    public static View find(View view, int i) {
        return findViewByIdDeep(view, i);
    }

    /**
     * Same lazy pattern as getFirstInstance, locking on WrappedExecutor and storing the instance
     * in its static field.
     */
    public static WrappedExecutor getSecondInstance() {
        if (WrappedExecutor.instance != null) {
            return WrappedExecutor.instance;
        }
        synchronized (WrappedExecutor.class) {
            if (WrappedExecutor.instance == null) {
                WrappedExecutor.instance = new WrappedExecutor(0);
            }
        }
        return WrappedExecutor.instance;
    }

    public static PoolExecutor getThirdInstance() {
        if (PoolExecutor.instance != null) {
            return PoolExecutor.instance;
        }
        synchronized (PoolExecutor.class) {
            if (PoolExecutor.instance == null) {
                PoolExecutor.instance = new PoolExecutor();
            }
        }
        return PoolExecutor.instance;
    }

    public static MainHandlerExecutor getMainHandlerInstance() {
        MainHandlerExecutor mainHandlerExecutor;
        // Here the cache lives on ResourceUtils rather than on the executor class, and the
        // executor wraps a Handler bound to the main Looper.
        MainHandlerExecutor mainHandlerExecutor2 = ResourceUtils.cache;
        if (mainHandlerExecutor2 != null) {
            return mainHandlerExecutor2;
        }
        synchronized (ResourceUtils.class) {
            if (ResourceUtils.cache == null) {
                ResourceUtils.cache = new MainHandlerExecutor(new Handler(Looper.getMainLooper()));
            }
            // The cache is read back while the lock is still held, after any creation, so the
            // returned value is the one just stored.
            mainHandlerExecutor = ResourceUtils.cache;
        }
        return mainHandlerExecutor;
    }

    /** The executor that runs each task at once on the calling thread. */
    public static DispatchExecutor directExecutor() {
        return DispatchExecutor.inlineExecutor;
    }

    /** The main thread's scheduled executor, under the name the thread-local executors call. */
    public static MainHandlerExecutor mainExecutor() {
        return getMainHandlerInstance();
    }

    /**
     * Same instance as getFirstInstance, under a shorter name.
     */
    public static DispatchExecutor get() {
        return getFirstInstance();
    }
}
