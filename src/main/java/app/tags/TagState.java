package app.tags;

/**
 * The last boolean value a tag listener saw, and the owner whose listener hears changes.
 */
public class TagState {
    /** Hears a changed value. */
    public interface ChangeListener {
        void onChanged(boolean value);
    }

    /** The owner of the state and its listener. */
    public static class Owner {
        public ChangeListener listener;
    }

    public Boolean lastValue = Boolean.FALSE;
    public final Owner owner = new Owner();
}
