/*
 * Receives each value pushed to it as an untyped object.
 */
package app.disposable;

public interface Subscriber {

    void accept(Object value);
}
