package muxing;

/** Options of a queued encoder callback (none are kept). */
public final class TaskOptions {
    public static final TaskOptions DEFAULT = new TaskOptions();
}
