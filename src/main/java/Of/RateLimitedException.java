package Of;

/**
 * A request the SDK refused to send because a rate limit holds it back; expected,
 * so not logged as an error.
 */
public class RateLimitedException extends RuntimeException {
    public RateLimitedException(String message) {
        super(message);
    }
}
