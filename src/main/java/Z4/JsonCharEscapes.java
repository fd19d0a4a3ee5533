package Z4;

/**
 * How a JSON writer escapes characters below 128: e[c] is the escape of c, or null
 * when c is written as it is. Control characters become \\u00XX (\\t \\b \\n \\r \\f by name),
 * and the quote and backslash are escaped.
 */
public final class JsonCharEscapes {
    public static final String[] e = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            e[i] = String.format("\\u%04x", i);
        }
        e['"'] = "\\\"";
        e['\\'] = "\\\\";
        e['\t'] = "\\t";
        e['\b'] = "\\b";
        e['\n'] = "\\n";
        e['\r'] = "\\r";
        e['\f'] = "\\f";
    }

    private JsonCharEscapes() {
    }
}
