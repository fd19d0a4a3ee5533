/*
 * Concrete state exception that passes its message to StateException unchanged.
 */
package app.task2;

public final class AltStateException extends StateException {

    public AltStateException(String message) {
        super(message);
    }
}
