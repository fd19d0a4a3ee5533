package app.dispatch3;

/**
 * A call made on a connected service client; the outcome goes to the completion listener.
 */
public interface LocationCallback {
    void accept(Object client, Object completion);
}
