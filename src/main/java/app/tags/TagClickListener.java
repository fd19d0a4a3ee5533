package app.tags;

/**
 * A listener over a boolean tag value: mode 0 only records each value in its state; any other
 * mode also tells the state's owner when the value changes.
 */
public final class TagClickListener {
    public final TagState state;
    public final int mode;

    public TagClickListener(TagState state, int mode) {
        this.state = state;
        this.mode = mode;
    }
}
