package Of;

/**
 * A request the SDK refused to send because a rate limit holds it back (shrunk name); expected,
 * so not logged as an error.
 */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
