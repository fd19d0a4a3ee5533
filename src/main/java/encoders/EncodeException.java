package encoders;

/** No encoder exists for a value's type. */
public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
