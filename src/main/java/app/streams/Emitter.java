package app.streams;

/**
 * Pushes a stream's values, its failure, or its end to the subscriber.
 */
public interface Emitter {
    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
