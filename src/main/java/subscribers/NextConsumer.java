package subscribers;

/**
 * Receives a stream's values; DEFAULT ignores them.
 */
public interface NextConsumer {
    NextConsumer DEFAULT = value -> {
    };

    void accept(Object value);
}
