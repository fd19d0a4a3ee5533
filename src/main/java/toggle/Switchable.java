package toggle;

/** Runs one of two actions depending on whether it is enabled. */
public class Switchable {
    public volatile boolean enabled;

    public Switchable(boolean enabled) {
        this.enabled = enabled;
    }
}
