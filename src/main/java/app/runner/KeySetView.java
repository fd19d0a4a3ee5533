package app.runner;

import java.io.IOException;

/**
 * The failure raised when a file or a required stored value is missing; it carries only its
 * message.
 */
public final class KeySetView extends IOException {
    public KeySetView(String message) {
        super(message);
    }

    public KeySetView(String message, Throwable cause) {
        super(message, cause);
    }
}
