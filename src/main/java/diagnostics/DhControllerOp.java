package diagnostics;

/**
 * An operation on the data hub directory for one watcher (int id): 0 gives its consent to cleanse
 * old sessions, 1 removes the watcher, 2 adds it.
 */
public final class DhControllerOp implements Runnable {
    public final DhController controller;
    public final int watcherId;
    public final int operation;

    public DhControllerOp(DhController controller, int watcherId, int operation) {
        this.controller = controller;
        this.watcherId = watcherId;
        this.operation = operation;
    }

    @Override
    public void run() {
        switch (operation) {
            case 0:
                controller.consentOnCleansing(watcherId);
                return;
            case 1:
                controller.removeWatcher(watcherId);
                return;
            default:
                controller.addWatcher(watcherId);
        }
    }
}
