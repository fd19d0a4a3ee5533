package node;

import androidx.compose.ui.node.ComposeUiNode;

/** Project class (not a Compose library class): holds androidx.compose.ui.node.ComposeUiNode.Companion. */
public final class LayoutNodeCompanion {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    private LayoutNodeCompanion() {
    }
}
