package i1;

import androidx.compose.ui.node.ComposeUiNode;

/** Project class (not a Compose library class): holds ComposeUiNode.Companion (q0). */
public final class g_2 {
    public static final ComposeUiNode.Companion q0 = ComposeUiNode.Companion;

    private g_2() {
    }
}
