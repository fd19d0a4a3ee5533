/*
 * Something released by calling dispose, such as a subscription.
 */
package app.disposable;

public interface Disposable {
    void dispose();
}
