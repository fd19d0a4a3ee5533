/*
 * Holds one static set, backed by a WeakHashMap so members drop out once nothing else references
 * them, and wrapped so each call locks; iterating it still needs a lock on the set.
 */
package registry2;

import app.util.LazyFactory;



import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thread-safe set whose entries are held weakly.
 */
public abstract class GalraRioRegistry {

    public static final Set registry;

    static {
        Set set = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        Intrinsics.checkNotNullExpressionValue(set, "synchronizedSet(\n       …(WeakHashMap())\n        )");
        registry = set;
        LazyFactory.lazy(DefaultCacheFactory.INSTANCE);
    }
}
