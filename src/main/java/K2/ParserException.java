package K2;

import java.io.IOException;

/**
 * Thrown when media data cannot be parsed.
 */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
