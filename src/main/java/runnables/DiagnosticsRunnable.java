package runnables;

/**
 * A task handed to the SDK core's executor, chosen by kind. Kind 2: runs the wrapped task (the
 * network diagnostics dump queued when a session ends while the core is busy).
 */
public final class DiagnosticsRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DiagnosticsRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2:
                ((Runnable) this.target).run();
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
