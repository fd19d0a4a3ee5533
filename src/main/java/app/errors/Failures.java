package app.errors;

import com.google.firebase.encoders.EncodingException;

/**
 * Failures of the encoders that must never be reached.
 */
public final class Failures {
    private Failures() {
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException unexpected(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }
}
