/*
 * Contract for a callback that takes one item at a time through accept.
 */
package callbacks;

public interface ItemConsumer {
    void accept(Object item);
}
