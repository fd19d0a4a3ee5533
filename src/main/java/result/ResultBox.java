package result;

/**
 * Holds the outcome of a request (kind 10: the push token upload).
 */
public final class ResultBox {
    public final int kind;
    public volatile Object result;
    public volatile Throwable error;

    public ResultBox(int kind) {
        this.kind = kind;
    }
}
