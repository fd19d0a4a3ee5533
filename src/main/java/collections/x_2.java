package collections;

import kotlin.collections.MapsKt;

/** Kotlin's MapsKt (shrunk name): c(n) is the capacity a hash map needs to hold n entries. */
public final class x_2 {
    private x_2() {
    }

    public static int c(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
