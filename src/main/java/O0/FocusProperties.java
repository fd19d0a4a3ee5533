package O0;

/** Project class (Compose's focus properties): whether the node can take focus. */
public class FocusProperties {
    public boolean canFocus = true;
}
