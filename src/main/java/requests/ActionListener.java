package requests;

/**
 * Result callbacks of an SDK request: the response on success, the error (a Throwable) on failure.
 */
public interface ActionListener {
    void onSucceeded(Object response);

    void onFailed(Object error);
}
