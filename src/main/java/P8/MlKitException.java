package P8;

/** An ML Kit task failure: the message and the failure that caused it. */
public class MlKitException extends Exception {
    public MlKitException(String message, Throwable cause) {
        super(message, cause);
    }
}
