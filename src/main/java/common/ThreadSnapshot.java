package common;

import java.util.Map;

/** The stack traces of all threads at one moment, and the main thread's. */
public final class ThreadSnapshot {
    public final Map<Thread, StackTraceElement[]> traces;
    public final StackTraceElement[] mainThread;

    public ThreadSnapshot(Map<Thread, StackTraceElement[]> traces, StackTraceElement[] mainThread) {
        this.traces = traces;
        this.mainThread = mainThread;
    }
}
