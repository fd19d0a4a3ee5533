package app.states;

/**
 * One state of a loading flow held by app.bridge.MultiplexHandler (setState/getState): idle,
 * loaded to some stage, or failed. rank orders the loaded stages; a loaded state only gives way
 * to a higher one, and a failure is final.
 */
public abstract class FlowState {
    public final int rank;

    protected FlowState(int rank) {
        this.rank = rank;
    }
}
