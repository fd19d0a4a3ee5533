package sessionstate;

/**
 * A named state value to publish.
 */
public final class StateEntry {
    public final String key;
    public final Object value;

    public StateEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
