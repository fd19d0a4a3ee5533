package app.threading;

import android.os.StrictMode;

/** A thread priority (and optional StrictMode policy) applied to the thread that runs a task. */
public final class Priority {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public Priority(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
