/*
 * Single-method callback through which an exception is handed to its implementer.
 */
package app.callback;

public interface ErrorCallback {
    void onError(Exception e);
}
