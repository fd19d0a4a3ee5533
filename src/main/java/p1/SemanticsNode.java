package p1;

/** Project class (Compose's SemanticsNode): g its id, c its layout node. */
public class SemanticsNode {
    public final int g;
    public final i1.C_2 c;

    public SemanticsNode(int id, i1.C_2 layoutNode) {
        this.g = id;
        this.c = layoutNode;
    }
}
