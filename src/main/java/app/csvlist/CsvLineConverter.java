package app.csvlist;

import app.telemetry.ReportHelper;

import text.Charsets;
import text.ReplaceKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class CsvLineConverter {

    // Splits on commas that are not escaped, or that follow an escaped backslash
    public static final ReportHelper commaPattern;

    static {
        commaPattern = new ReportHelper(
                "((?<!\\\\),)|((?<=\\\\/\\\\),)"
        );
    }

    /**
     * Expects a UTF-8 byte array; any other argument fails with ClassCastException. An empty array
     * returns the empty list without decoding.
     */
    public final Object decode(Object encoded) {
        List<String> result;
        byte[] bytes;

        bytes = (byte[]) encoded;
        if (!(bytes.length == 0)) {
            String raw = new String(bytes, Charsets.UTF_8);

            List<String> parts = commaPattern.split(raw);

            List<String> mapped = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(parts, 10)
            );

            for (Object o : parts) {
                String item = (String) o;

                // Example: "a\,b,c\/\,d" splits into "a\,b", "c\/\" and "d", which become "a,b",
                // "c\" and "d".
                String step1 = ReplaceKt.replace(
                        item,
                        "\\,",
                        ","
                );

                String step2 = ReplaceKt.replace(
                        step1,
                        "\\/\\",
                        "\\"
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
