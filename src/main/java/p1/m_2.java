package p1;

/** Project class (shrunk name of Compose's SemanticsNode): g its id, c its layout node. */
public class m_2 {
    public final int g;
    public final i1.C_2 c;

    public m_2(int id, i1.C_2 layoutNode) {
        this.g = id;
        this.c = layoutNode;
    }
}
