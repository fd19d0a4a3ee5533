package common;

import com.google.firebase.encoders.EncodingException;

/**
 * Failures of the encoders that must never be reached.
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException missingEncoder(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** The message of a bad index or range: first label, value, middle label, value, last label. */
    public static String buildMessage(int first, int second, String head, String middle, String tail) {
        return head + first + middle + second + tail;
    }
}
