package A7;

/**
 * An unchecked failure of one of several kinds (shrunk name of a merged runtime exception,
 * from app.chat.sync.LambdaDispatcher and app.lambda.DispatchLambda, which throw kind 17
 * when no branch of an exhaustive choice matched, and app.handler.MultiTypeHandler, which wraps a
 * cause as kind 2).
 */
public final class t_2 extends RuntimeException {
    public final int kind;

    public t_2(int kind) {
        super(kind == 17 ? "No branch matched the value" : null);
        this.kind = kind;
    }

    public t_2(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
