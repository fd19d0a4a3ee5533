package app.network;

/**
 * The result of one SDK request: onResponse gets the RequestResponse of a 2xx answer, onError the
 * Throwable of a failed request (an IOException, or a RequestFailure carrying the status code).
 */
public interface RequestCallbacks {
    void onResponse(Object response);

    void onError(Object error);
}
