package app.async;

/**
 * The outcome of a future: its value, or its failure.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
