package refs;

/**
 * A mutable reference to a value.
 */
public final class StateRef {
    public Object value;

    public StateRef(Object value) {
        this.value = value;
    }
}
