package rj;

import kotlin.coroutines.EmptyCoroutineContext;

/** Kotlin's empty coroutine context, as the shrunk code names it. */
public final class ConfigCoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private ConfigCoroutineContext() {
    }
}
