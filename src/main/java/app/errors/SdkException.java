package app.errors;

/**
 * As used by its callers (app.chat.sync.Callback kind 2): the SDK's own runtime exception, e.g.
 * the non-fatal reported when the SDK disables itself because the device runs low on memory.
 */
public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
