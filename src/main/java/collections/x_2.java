package collections;

import kotlin.collections.MapsKt;

/** Kotlin's MapsKt under its shrunk name: hands on to the real one. */
public final class x_2 {
    private x_2() {
    }

    /** MapsKt.mapCapacity: a hash map's initial capacity for the expected size. */
    public static int c(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
