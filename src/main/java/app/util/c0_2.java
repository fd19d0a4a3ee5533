package app.util;

import java.util.concurrent.Executor;

/** The direct executor: runs a task on the calling thread (shrunk name). */
public final class c0_2 {
    private static final Executor DIRECT = Runnable::run;

    private c0_2() {
    }

    public static Executor a() {
        return DIRECT;
    }
}
