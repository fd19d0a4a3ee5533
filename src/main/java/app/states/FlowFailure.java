package app.states;

/** The load failed with cause; the flow keeps this state. */
public final class FlowFailure extends FlowState {
    public final Throwable cause;

    public FlowFailure(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
