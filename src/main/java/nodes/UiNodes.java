package nodes;

import androidx.compose.ui.node.ComposeUiNode;

/** Project class (not a Compose library class): holds androidx.compose.ui.node.ComposeUiNode.Companion. */
public final class UiNodes {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private UiNodes() {
    }
}
