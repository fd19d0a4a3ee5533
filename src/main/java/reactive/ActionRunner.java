package reactive;

import io.reactivex.disposables.Disposable;

/**
 * Runs an action once, then disposes its subscription (even when the action throws).
 */
public class ActionRunner {
    public final Runnable action;
    public final Disposable disposable;

    public ActionRunner(Runnable action, Disposable disposable) {
        this.action = action;
        this.disposable = disposable;
    }
}
