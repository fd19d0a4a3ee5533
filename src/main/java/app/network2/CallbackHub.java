package app.network2;

/** Holds the callback that the SDK's diagnostics sync reports to (tasks.DispatchRunnable kind 2). */
public final class CallbackHub {
    public final Object target;

    public CallbackHub(Object target) {
        this.target = target;
    }

    /** Runs the diagnostics sync check on a background thread. */
    public void syncIfDue() {
        new Thread(new tasks.DispatchRunnable(2, this), "IBG-diagnostics-sync").start();
    }

    private static CallbackHub shared;

    /** The shared hub over the SDK's network manager. */
    public static synchronized CallbackHub getInstance() {
        if (shared == null) {
            shared = new CallbackHub(com.instabug.library.networkv2.NetworkManager.newInstance());
        }
        return shared;
    }
}
