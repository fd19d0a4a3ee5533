package node;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Project class (not a Compose library class): the layout-node factory and property setters of
 * androidx.compose.ui.node.ComposeUiNode.Companion, as the shrunk screens emit layout nodes.
 */
public final class LayoutNodeSet {
    public static final NodeConstructor constructor = new NodeConstructor(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter setLocals = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter setModifier = new NodeSetter(ComposeUiNode.Companion.getSetModifier());

    public static final NodeFactory create = new NodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter setCompositionLocalMap = setLocals;

    private LayoutNodeSet() {
    }
}
