package state;

/** Runs one of two actions depending on whether it is active. */
public class StateHolder {
    public volatile boolean active;

    public StateHolder(boolean active) {
        this.active = active;
    }
}
