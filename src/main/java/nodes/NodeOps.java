package nodes;

import node.LayoutNodeSet;
import node.NodeFactory;
import node.NodeSetter;

/** Project class (not a Compose library class): the layout-node factory and setters of ComposeUiNode (see node.LayoutNodeSet). */
public final class NodeOps {
    public static final NodeFactory CONSTRUCTOR = LayoutNodeSet.create;
    public static final NodeSetter SET_MEASURE_POLICY = LayoutNodeSet.setMeasurePolicy;
    public static final NodeSetter SET_LOCALS = LayoutNodeSet.setLocals;
    public static final NodeSetter SET_KEY_HASH = LayoutNodeSet.setCompositeKeyHash;
    public static final NodeSetter SET_MODIFIER = LayoutNodeSet.setModifier;

    private NodeOps() {
    }
}
