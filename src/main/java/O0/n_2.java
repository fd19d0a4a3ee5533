package O0;

/** Project class (shrunk name of Compose's focus properties): whether the node can take focus. */
public class n_2 {
    public boolean canFocus = true;
}
