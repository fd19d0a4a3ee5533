/*
 * Concrete state exception that passes its message to StateException unchanged.
 */
package app.task2;

public final class SubStateException extends StateException {

    public SubStateException(String message) {
        super(message);
    }
}
