/*
 * Callback contract for a stream that delivers items, completion, errors and a Disposable handle.
 */
package app.rx;

import app.disposable.Disposable;

public interface Observer {
    void onComplete();

    void onNext(Object obj);

    void onSubscribe(Disposable disposable);

    void onError(Throwable th);
}
