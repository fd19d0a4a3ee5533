package app.result;

import kotlin.Result;

/**
 * Reads a Kotlin Result as Java sees it: a failure is a boxed Result.Failure holding the
 * exception, a success is the value itself.
 */
public final class ResultUnwrapper {

    private ResultUnwrapper() {
    }

    /** The exception of a failed result, or null for a successful one. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }

    public static Throwable unwrap(Object result) {
        return exceptionOrNull(result);
    }
}
