package text;

/** As used by its callers: Kotlin's removeSuffix under another name. */
public final class SuffixUtils {
    private SuffixUtils() {
    }

    /** The text without the suffix when it ends with it, else the text unchanged. */
    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
