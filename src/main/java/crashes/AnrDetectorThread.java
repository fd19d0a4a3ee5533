/*
 * A named thread whose run hands itself to task runner kind 16, which polls using the
 * dependencies, callback and factory kept here.
 */
package crashes;

import anrmodel.AnrFactory;

/** Polls the process error state for ANRs (app.runner.TaskRunner kind 16 is its loop). */
public class AnrDetectorThread extends Thread {
    /**
     * Volatile, so a flag written by one thread is seen by another without locking.
     */
    public volatile boolean stopped;
    public volatile boolean anrReported;
    public final Object dependencies;
    public final Object callback;
    public final AnrFactory anrFactory;

    public AnrDetectorThread(Object dependencies, Object callback, AnrFactory anrFactory) {
        super("IBG-ANR-detector");
        this.dependencies = dependencies;
        this.callback = callback;
        this.anrFactory = anrFactory;
    }

    @Override
    public void run() {
        new app.runner.TaskRunner(16, this).run();
    }
}
