package app.diagnostics2;

/**
 * Measurement work run on its own thread, chosen by kind. Kind 3: the trigger manager
 * registers the app's trigger uris (TaskRunner kind 15 starts it when the app is eligible).
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public Object target;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            TriggerManager triggerManager = (TriggerManager) target;
            triggerManager.logger().verboseLog.log("Registering trigger uris");
            triggerManager.host.getPrefs().getTriggerTimestamps();
        }
    }
}
