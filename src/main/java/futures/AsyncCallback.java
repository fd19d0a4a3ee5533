package futures;

/**
 * The outcome of an asynchronous computation: its value, or its failure.
 */
public interface AsyncCallback {
    void onSuccess(Object result);

    void onError(Throwable t);
}
