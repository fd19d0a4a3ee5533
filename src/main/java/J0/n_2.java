package J0;

/**
 * Project class (shrunk name of Compose's Modifier.Node, as the node-chain walks read it): c the
 * node's kind bits, d the kinds of it and its children, e its parent, f its child, L whether it is
 * attached.
 */
public class n_2 {
    public int c;
    public int d;
    public n_2 e;
    public n_2 f;
    public boolean L;
}
