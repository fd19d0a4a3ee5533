package tasks;

/**
 * Receives the outcome of a location service call.
 */
public interface LocationResultListener {
    void onResult(Object result);

    void onFailure(Exception error);
}
