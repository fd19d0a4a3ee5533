package app.log2;

/**
 * What a data controller's session callback reported: whether it ran and the data it added.
 */
public final class CallbackResult {
    public final boolean evaluated;
    public final Object data;

    public CallbackResult(boolean evaluated, Object data) {
        this.evaluated = evaluated;
        this.data = data;
    }
}
