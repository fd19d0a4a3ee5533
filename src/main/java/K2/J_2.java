package K2;

import java.io.IOException;

/**
 * Thrown when media data cannot be parsed (shrunk name).
 */
public class J_2 extends IOException {
    public J_2(String message) {
        super(message);
    }

    public J_2(String message, Throwable cause) {
        super(message, cause);
    }
}
