package app.wrapper;

/** Refreshes the core's state off the main thread (kind 1: after a session started, 0: user change). */
public final class CoreTask implements Runnable {
    public final InstabugCore core;
    public final int kind;

    public CoreTask(InstabugCore core, int kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.refresh();
    }
}
