package util;

import android.os.Looper;

import common.ThreadSnapshot;

/** Takes a snapshot of every thread's stack. */
public final class ThreadDumps {
    private ThreadDumps() {
    }

    public static ThreadSnapshot snapshot() {
        return new ThreadSnapshot(Thread.getAllStackTraces(), Looper.getMainLooper().getThread().getStackTrace());
    }
}
