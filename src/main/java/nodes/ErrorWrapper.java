package nodes;

/**
 * A pooled error holder, released back to its pool before its error is passed on.
 */
public final class ErrorWrapper {
    public final Throwable error;
    public int releasedWith = -1;

    public ErrorWrapper(Throwable error) {
        this.error = error;
    }

    public void release(int reason) {
        this.releasedWith = reason;
    }
}
