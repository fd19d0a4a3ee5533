package app.conversion;

import kotlin.coroutines.jvm.internal.Boxing;

/** Kotlin's boxing of primitive results (kotlin.coroutines.jvm.internal.Boxing), as the mappers call it. */
public final class Converters {
    private Converters() {
    }

    public static Integer fromCount(int count) {
        return Boxing.boxInt(count);
    }
}
