/*
 * Callback contract like Observer but without item delivery: it has only subscription, completion
 * and error.
 */
package app.rx;

import app.disposable.Disposable;

public interface Observer2 {
    void onComplete();

    void onSubscribe(Disposable disposable);

    void onError(Throwable th);
}
