/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package app.ordering.ui;

public interface OrderingListener {
}
