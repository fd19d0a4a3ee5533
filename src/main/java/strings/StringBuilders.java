package strings;

/** StringBuilder helpers: appends the parts and gives the text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
