package app.mlkit;

/** A failed ML Kit task (what ML Kit's own MlKitException reports; ML Kit common is not served). */
public class MlKitException extends Exception {
    public MlKitException(String message, Throwable cause) {
        super(message, cause);
    }

    public MlKitException(String message) {
        super(message);
    }
}
