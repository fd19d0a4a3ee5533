package app.errors;

/** A request failure its caller already handled: it is passed on without logging. */
public class HandledRequestException extends Exception {
    public HandledRequestException(String message) {
        super(message);
    }
}
