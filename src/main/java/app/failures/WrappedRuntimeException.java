package app.failures;

/**
 * A checked failure passed on unchecked; kind says where it came from (2: a remote service call).
 */
public final class WrappedRuntimeException extends RuntimeException {
    public final int kind;

    public WrappedRuntimeException(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
