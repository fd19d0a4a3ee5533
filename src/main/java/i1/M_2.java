package i1;

/**
 * Project class (shrunk name of Compose's layout-node layout delegate): a its layout node, j the
 * count of children placed so far; a() the node's outer coordinator.
 */
public class M_2 {
    public final C_2 a;
    public int j;

    public M_2(C_2 layoutNode) {
        this.a = layoutNode;
    }

    public c0_2 a() {
        return a.D0.d;
    }

    /** The node's measure-pass delegate (from app.tasks2.LambdaTask kind 9). */
    public final H_2 s = new H_2(this);
}
