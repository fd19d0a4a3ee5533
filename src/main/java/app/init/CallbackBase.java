package app.init;

/**
 * A callback told once a loader finished initialising (from its caller
 * app.welcome.DeferredAction type 9, which tells every registered callback: onInitialized when the
 * load state is 1 (succeeded), else onFailed). Subclasses override what they need.
 */
public abstract class CallbackBase {
    public void onInitialized() {
    }

    public void onFailed() {
    }
}
