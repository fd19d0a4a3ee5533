package subscribers;

/**
 * Receives a stream's failure.
 */
public interface ErrorConsumer {
    void accept(Throwable error);
}
