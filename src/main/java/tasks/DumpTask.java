package tasks;

import network.diagnostics.NetworkDiagnostics;

/**
 * A dump of in-memory SDK state to its cache, chosen by kind. Kind 8: the network diagnostics
 * collected in the session that just ended.
 */
public final class DumpTask implements Runnable {
    public final int kind;
    public final Object target;

    public DumpTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 8:
                ((NetworkDiagnostics) this.target).saveToCache();
                return;
            default:
                throw new IllegalStateException("Unknown dump kind " + this.kind);
        }
    }
}
