package routing;

/**
 * Receives a fetched feature request's timeline (the server's JSON text), or the error.
 */
public interface RouteContinuation {
    void onSucceeded(Object response);

    void onFailed(Throwable error);
}
