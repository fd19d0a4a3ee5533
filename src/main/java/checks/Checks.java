package checks;

import kotlin.jvm.internal.Intrinsics;

/** Project class: the shrunk name of Kotlin's Intrinsics checks the Compose screens use. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
