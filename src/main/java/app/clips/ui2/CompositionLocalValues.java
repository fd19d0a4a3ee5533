/*
 * Reads the current value of a composition local for a modifier node, as Compose resolves it at
 * that node's place in the tree.
 */
package app.clips.ui2;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

/** Project class: a(node, key) = Compose's currentValueOf(node, key's local). */
public final class CompositionLocalValues {
    private CompositionLocalValues() {
    }

    public static Object a(CompositionLocalConsumerModifierNode node, x0.CompositionLocalKey key) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, key.local);
    }
}
