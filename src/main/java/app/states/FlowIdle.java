package app.states;

/** Nothing loaded yet (rank 0): any new state replaces it. */
public final class FlowIdle extends FlowState {
    public static final FlowIdle INSTANCE = new FlowIdle();

    private FlowIdle() {
        super(0);
    }
}
