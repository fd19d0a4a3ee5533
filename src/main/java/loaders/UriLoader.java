package loaders;

/**
 * A subscriber of a stream of results (values, then completion or failure).
 */
public interface UriLoader {
    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
