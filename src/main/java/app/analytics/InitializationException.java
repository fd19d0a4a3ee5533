package app.analytics;

/** The analytics client could not be initialised (e.g. its database could not be read). */
public final class InitializationException extends RuntimeException {
    public InitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
