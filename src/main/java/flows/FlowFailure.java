package flows;

/**
 * The failure a flow ended with.
 */
public final class FlowFailure {
    public final Throwable cause;

    public FlowFailure(Throwable cause) {
        this.cause = cause;
    }
}
