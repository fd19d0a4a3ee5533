package app.result;

import kotlin.Result;

/**
 * Reads a Kotlin Result as Java sees it: a failure is a boxed Result.Failure holding the
 * exception, a success is the value itself.
 */
public final class ResultUnwrapper {

    /** A result nested in another as its successful value (a boxed Result), null when empty. */
    public final Object value;

    private ResultUnwrapper() {
        this.value = null;
    }

    /** Boxes a result as the successful value of an outer one; the outer one holds no failure. */
    public ResultUnwrapper(Object value) {
        this.value = value;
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
