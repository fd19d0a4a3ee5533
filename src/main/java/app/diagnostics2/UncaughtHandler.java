/*
 * Passes each uncaught exception, with a fixed thread label, to the owner's e().g.f; the
 * synchronized method lets only one thread through at a time.
 */
package app.diagnostics2;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final SessionTimer owner;
    public final String threadLabel;

    public UncaughtHandler(final SessionTimer owner, final String threadLabel) {
        this.owner = owner;
        this.threadLabel = threadLabel;
    }

    @Override
    public final synchronized void uncaughtException(final Thread thread, final Throwable t) {
        this.owner.e().g.f(t, this.threadLabel);
    }
}
