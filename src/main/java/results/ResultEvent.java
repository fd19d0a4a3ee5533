package results;

/**
 * A result delivered to a waiting callback: resultCode 0 with its payload on success, else the
 * failure code.
 */
public final class ResultEvent {
    public final int resultCode;
    public final Object payload;

    public ResultEvent(int resultCode, Object payload) {
        this.resultCode = resultCode;
        this.payload = payload;
    }
}
