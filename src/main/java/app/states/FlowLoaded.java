package app.states;

/** Loaded up to stage rank, with the value of that stage. */
public final class FlowLoaded extends FlowState {
    public final Object value;

    public FlowLoaded(int rank, Object value) {
        super(rank);
        this.value = value;
    }
}
