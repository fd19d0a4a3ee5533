/*
 * Forwards to Glide's check, which throws when called off the main thread.
 */
package glideutil;

import com.bumptech.glide.util.Util;

/**
 * Glide's main-thread assertion.
 */
public final class ThreadAssert {
    private ThreadAssert() {
    }

    public static void assertMainThread() {
        Util.assertMainThread();
    }
}
