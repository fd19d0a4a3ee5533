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
    private static CallbackHub diagnostics;

    /** The diagnostics sync's hub: its callback (tasks.DispatchRunnable kind 2) over the SDK's network manager. */
    public static synchronized CallbackHub getDiagnostics() {
        if (diagnostics == null) {
            diagnostics = new CallbackHub(new app.core2.TaskCallback(com.instabug.library.networkv2.NetworkManager.newInstance()));
        }
        return diagnostics;
    }

    /** The shared hub over the SDK's network manager. */
    public static synchronized CallbackHub getInstance() {
        if (shared == null) {
            shared = new CallbackHub(com.instabug.library.networkv2.NetworkManager.newInstance());
        }
        return shared;
    }
}
