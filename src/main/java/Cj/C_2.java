package Cj;

import java.util.Map;

/** Project class (shrunk name of kotlin.jvm.internal.TypeIntrinsics): c(map) = asMutableMap. */
public final class C_2 {
    private C_2() {
    }

    public static Map c(Object map) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map);
    }
}
