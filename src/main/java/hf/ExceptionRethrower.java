package hf;

import o2.WrappedThrowable;

/**
 * Rethrows a carried throwable (shrunk name).
 */
public interface ExceptionRethrower {
    Object e(WrappedThrowable wrappedThrowable);
}
