package collections;

import java.util.Collection;

/** As used by its caller (app.log2.ScreenshotLogBuilder): Kotlin's collectionSizeOrDefault. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, else the default. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
