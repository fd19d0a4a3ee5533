package ie;

import app.media2.Logger2;

/**
 * The NonFatals.reportNonFatal API step (shrunk name): records one non-fatal in the background.
 */
public final class a_2 implements Runnable {
    private final int priority;
    private final StackTraceElement frame;
    private final String message;
    private final Throwable throwable;

    public a_2(int priority, StackTraceElement frame, String message, Throwable throwable) {
        this.priority = priority;
        this.frame = frame;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        Logger2.submitNonFatalAsync(priority, frame, message, throwable);
    }
}
