/*
 * Builds a Kotlin Lazy, mapping the project's LazyMode onto Kotlin's thread-safety mode.
 */
package utils;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import modes.LazyMode;

/** Lazy values with a guard mode. */
public final class Lazies {
    private Lazies() {
    }

    public static kotlin.Lazy lazyOf(LazyMode mode, Function0 initializer) {
        // Any mode other than SYNCHRONIZED or PUBLICATION, null included, falls back to NONE,
        // which uses no locking.
        LazyThreadSafetyMode kotlinMode = mode == LazyMode.SYNCHRONIZED ? LazyThreadSafetyMode.SYNCHRONIZED
                : mode == LazyMode.PUBLICATION ? LazyThreadSafetyMode.PUBLICATION : LazyThreadSafetyMode.NONE;
        return LazyKt.lazy(kotlinMode, initializer);
    }
}
