/*
 * Callback pair that receives either a successful result or a failure.
 */
package app.async;

public interface FutureCallback {
    void onFailure(Throwable th);

    void onSuccess(Object obj);
}
