package app.compose;

import com.google.firebase.encoders.EncodingException;

/**
 * Failures of the encoders that must never be reached.
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException exceptionFor(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException unsupportedOperation(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException unsupported(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException castFailure(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** Appends each part in order. */
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }

    /** Appends the number, then the tail, and returns the finished string. */
    public static String appendLongAndBuild(long value, String tail, StringBuilder builder) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    /** Same as exceptionFor(value). */
    public static EncodingException encodingError(Object value) {
        return exceptionFor(value);
    }
}
