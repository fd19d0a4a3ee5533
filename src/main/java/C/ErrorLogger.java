package C;

/**
 * Message builders of the byte helpers' range checks.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** A builder holding the first label, the value and the second label, for more to follow. */
    public static StringBuilder buildMessage(long value, String label, String nextLabel) {
        StringBuilder message = new StringBuilder();
        message.append(label).append(value).append(nextLabel);
        return message;
    }

    /** Appends the separator and then the text to the builder; the whole text. */
    public static String join(StringBuilder builder, String separator, String text) {
        return builder.append(separator).append(text).toString();
    }
}
