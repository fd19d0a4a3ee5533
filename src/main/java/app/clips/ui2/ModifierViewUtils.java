/*
 * Returns the Android View behind an attached modifier node, and throws an illegal-state error
 * when the node is not attached.
 */
package app.clips.ui2;

import android.view.View;

import modifiers.ModifierNode;
import nodes.NodeHandle;
import nodes.ViewLookup;

public abstract class ModifierViewUtils {
    public static final View getAndroidView(NodeHandle node) {
        // The handle must be a ModifierNode, or this cast fails.
        if (((ModifierNode) node).node.attached) {
            return (View) ViewLookup.requireView(NodeUtils.requireLayoutNode(node));
        }
        DepthLogger.throwIllegalState("Cannot get View because the Modifier node is not currently attached.");
        throw null;
    }
}
