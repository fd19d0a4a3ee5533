package compose;

import com.google.firebase.encoders.EncodingException;

/**
 * Failures of the encoders that must never be reached.
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException unexpectedValue(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException castFailure(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException failureFor(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException missingEncoder(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** The two texts joined, first then second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Same as missingEncoder(value). */
    public static EncodingException toError(Object value) {
        return missingEncoder(value);
    }
}
