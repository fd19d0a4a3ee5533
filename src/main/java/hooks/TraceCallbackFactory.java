package hooks;

/**
 * As used by its caller (app.util.ApmConfigProvider): a trace callback factory of one kind (19),
 * made while the screen loading feature is configured.
 */
public final class TraceCallbackFactory {
    public final int kind;

    public TraceCallbackFactory(int kind) {
        this.kind = kind;
    }
}
