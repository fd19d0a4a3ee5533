package app.text;

/**
 * As used by its callers (the user-step messages of app.chat.sync.TaskRunnable and
 * TaskCallable): string building helpers.
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /** Appends each piece in order (a null piece as "null") and returns the builder. */
    public static StringBuilder appendAll(StringBuilder builder, String... pieces) {
        for (String piece : pieces) {
            builder.append(piece);
        }
        return builder;
    }
}
