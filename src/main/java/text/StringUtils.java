package text;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * As used by its callers: the string helpers the shrunk code calls (Kotlin's StringsKt under
 * another name), delegating to kotlin.text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Every occurrence of oldValue in text replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The characters of text within the range (inclusive ends). */
    public static String substring(String text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    /** The parts of text between the delimiter; limit 0 means no limit. */
    public static List<String> split(int limit, CharSequence text, String delimiter, boolean ignoreCase) {
        return StringsKt.split(text, new String[]{delimiter}, ignoreCase, limit);
    }

    /**
     * The ranges of text between any of the delimiters (an empty one matches between every
     * character, as Kotlin's split does); limit 0 means no limit.
     */
    public static DelimitedRanges rangesDelimitedBy(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        String string = text.toString();
        List<IntRange> ranges = new java.util.ArrayList<>();
        int start = 0;
        int search = 0;
        while (limit == 0 || ranges.size() < limit - 1) {
            int found = -1;
            int length = 0;
            for (int i = search; i <= string.length() && found < 0; i++) {
                for (String delimiter : delimiters) {
                    if (string.regionMatches(ignoreCase, i, delimiter, 0, delimiter.length())) {
                        found = i;
                        length = delimiter.length();
                        break;
                    }
                }
            }
            if (found < 0) {
                break;
            }
            ranges.add(new IntRange(start, found - 1));
            start = found + length;
            search = start + (length == 0 ? 1 : 0);
        }
        ranges.add(new IntRange(start, string.length() - 1));
        return new DelimitedRanges(ranges);
    }

    /** The decimal number the text holds, or null when it holds none. */
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }
}
