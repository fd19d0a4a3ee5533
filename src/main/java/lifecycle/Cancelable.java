package lifecycle;

/**
 * Something in progress that can be cancelled.
 */
public interface Cancelable {
    void cancel();
}
