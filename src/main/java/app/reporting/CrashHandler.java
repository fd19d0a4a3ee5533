/*
 * Records an uncaught exception as a crash event of the controller's open session, then passes it
 * on to the handler that was the default before; isHandlingException is true while the write runs.
 */
package app.reporting;

import java.util.concurrent.atomic.AtomicBoolean;

/** The uncaught-exception handler; isHandlingException is set while a crash is being written. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final AtomicBoolean isHandlingException = new AtomicBoolean(false);
    private final Thread.UncaughtExceptionHandler previous;
    private final CrashReportController controller;

    public CrashHandler(CrashReportController controller, Thread.UncaughtExceptionHandler previous) {
        this.controller = controller;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        isHandlingException.set(true);
        try {
            String sessionId = controller.getCurrentSessionId();
            // With no open session nothing is written; the timestamp is in whole seconds.
            if (sessionId != null) {
                controller.sessionRecorder.persistEvent(error, thread, sessionId, "crash", System.currentTimeMillis() / 1000, true);
            }
        } finally {
            isHandlingException.set(false);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }
}
