package i1;

import androidx.compose.ui.node.ComposeUiNode;

/** Project class (not a Compose library class): ComposeUiNode's node factory and setters under OrderItemScreens' shrunk names. */
public final class f_2 {
    public static final k_2 b = new k_2(ComposeUiNode.Companion.getConstructor());
    /** SetModifier. */
    public static final e_2 c = new e_2(ComposeUiNode.Companion.getSetModifier());
    /** SetResolvedCompositionLocals. */
    public static final e_2 d = new e_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    /** SetMeasurePolicy. */
    public static final e_2 e = new e_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    /** SetCompositeKeyHash. */
    public static final e_2 f = new e_2(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private f_2() {
    }
}
