package j$.util;

import java.util.Collections;
import java.util.Set;

/** java.util.Collections' synchronized wrappers as the desugared code reaches them (the desugar library's j$ name): hands on to java.util.Collections. */
public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static <T> Set<T> synchronizedSet(Set<T> set) {
        return Collections.synchronizedSet(set);
    }
}
