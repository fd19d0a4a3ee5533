/*
 * Decodes a UTF-8 byte array into a list of fields, splitting on the commas chosen by commaPattern
 * and then unescaping each field.
 */
package app.csvlist;

import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class CsvLineConverter {

    // Splits on commas that are not escaped, or that follow an escaped backslash
    public static final Regex commaPattern;

    static {
        commaPattern = new Regex(
                "((?<!\\\\),)|((?<=\\\\/\\\\),)"
        );
    }

    /**
     * encoded must be a byte[] or the cast throws; an empty array returns the shared empty list
     * without decoding anything.
     */
    public final Object decode(Object encoded) {
        List<String> result;
        byte[] bytes;

        bytes = (byte[]) encoded;
        if (!(bytes.length == 0)) {
            String raw = new String(bytes, Charsets.UTF_8);

            List<String> parts = commaPattern.split(raw, 0);

            List<String> mapped = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(parts, 10)
            );

            for (Object o : parts) {
                String item = (String) o;

                // Splitting happens before unescaping, so \, becomes a comma and \/\ becomes one
                // backslash only afterwards: a\,b,c yields "a,b" and "c", while x\/\,y splits
                // after the sequence into "x\" and "y".
                String step1 = StringsKt.replace(
                        item,
                        "\\,",
                        ",",
                        false
                );

                String step2 = StringsKt.replace(
                        step1,
                        "\\/\\",
                        "\\",
                        false
                );

                mapped.add(step2);
            }

            result = mapped;

        } else {
            result = EmptyList.INSTANCE;
        }

        return result;
    }
}
