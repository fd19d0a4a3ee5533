/*
 * Holds a shared `NO_OWNER` symbol and a factory that makes a `SemaphoreImpl` with the argument
 * false.
 */
package app.semaphore;

import symbols.Symbol;

public abstract class SemaphoreUtils {
    public static final Symbol noOwner = new Symbol(6, "NO_OWNER");

    public static SemaphoreImpl createSemaphore() {
        return new SemaphoreImpl(false);
    }
}
