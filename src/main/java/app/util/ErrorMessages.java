package app.util;

/** Log texts built from an error. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The prefix followed by the error's message (its class name when it has none). */
    public static String withCause(String prefix, Throwable error) {
        String message = error.getMessage();
        return prefix + (message != null ? message : error.getClass().getName());
    }
}
