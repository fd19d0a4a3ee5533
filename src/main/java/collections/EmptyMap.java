package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's shared empty read-only map (kotlin.collections.EmptyMap is not public). */
public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
