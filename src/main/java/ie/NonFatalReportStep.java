package ie;

import app.media2.Logger2;

/**
 * The NonFatals.reportNonFatal API step: records one non-fatal in the background.
 */
public final class NonFatalReportStep implements Runnable {
    private final int priority;
    private final StackTraceElement frame;
    private final String message;
    private final Throwable throwable;

    public NonFatalReportStep(int priority, StackTraceElement frame, String message, Throwable throwable) {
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
