package app.disposables;

import io.reactivex.disposables.Disposable;

/**
 * A scheduled piece of work that can be called off (dispose) before it runs.
 */
public interface Subscription extends Disposable, app.disposable.Disposable {
}
