package c0;

/**
 * A clickable modifier node (from app.chat.sync.LambdaDispatcher kind 17,
 * its tap handler): Z tells whether clicks are enabled, z0 is the click action run on each tap.
 */
public final class ClickableNode {
    public boolean Z;
    public Bj.a_2 z0;

    public ClickableNode(boolean enabled, Bj.a_2 onClick) {
        this.Z = enabled;
        this.z0 = onClick;
    }
}
