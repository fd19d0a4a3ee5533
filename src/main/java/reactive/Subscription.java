package reactive;

/**
 * A subscription that can be ended.
 */
public interface Subscription {
    void dispose();
}
