/*
 * Abstract IllegalStateException base for this package's state errors, passing the message up.
 */
package app.task2;

public abstract class StateException extends IllegalStateException {

    public StateException(String message) {
        super(message);
    }
}
