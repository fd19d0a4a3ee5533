package app.requests;

/** An error answer: its code and the cause object. */
public class ErrorResult {
    public final int code;
    public final Object cause;

    public ErrorResult(int code, Object cause) {
        this.code = code;
        this.cause = cause;
    }
}
