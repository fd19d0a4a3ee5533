package input;

/**
 * A node that takes pointer input; attached while it is in the tree.
 */
public class GestureDetector2 {
    private volatile boolean attached;
    public final NodeLookup.Owner owner;

    public GestureDetector2(NodeLookup.Owner owner) {
        this.owner = owner;
    }

    public boolean isAttached() {
        return this.attached;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }
}
