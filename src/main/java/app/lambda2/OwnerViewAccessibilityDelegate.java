package app.lambda2;

import android.graphics.Rect;
import android.view.View;

import java.util.LinkedHashSet;

/**
 * Project class (after Compose's accessibility delegate of the owner view), holding the
 * state app.lambda.DispatchLambda kind 20 reads: d the owner view, n the virtual id of the
 * accessibility-focused node, o its node info, q and r the horizontal and vertical scroll axes by
 * virtual id; t() the current semantics nodes (SemanticsNodeWithAdjustedBounds) by id.
 */
public class OwnerViewAccessibilityDelegate {
    public final View d;
    public int rootId;
    public int n = Integer.MIN_VALUE;
    public g2.e_2 o;
    public final IntNodeMap q = new IntNodeMap();
    public final IntNodeMap r = new IntNodeMap();
    public final IntNodeMap currentSemanticsNodes = new IntNodeMap();
    public final LinkedHashSet<i1.C_2> subtreeChangedLayoutNodes = new LinkedHashSet<>();

    public OwnerViewAccessibilityDelegate(View view) {
        this.d = view;
    }

    /** The virtual view id of a semantics node id (the root node is the host view, -1). */
    public int E(int semanticsNodeId) {
        return semanticsNodeId == rootId ? View.NO_ID : semanticsNodeId;
    }

    public IntNodeMap t() {
        return currentSemanticsNodes;
    }

    /** A node's bounds on screen. */
    public Rect k(SemanticsNodeWithAdjustedBounds node) {
        Rect bounds = new Rect(node.b);
        int[] location = new int[2];
        d.getLocationOnScreen(location);
        bounds.offset(location[0], location[1]);
        return bounds;
    }

    /** Notes that the subtree of a layout node changed, for the next accessibility event. */
    public void A(i1.C_2 layoutNode) {
        subtreeChangedLayoutNodes.add(layoutNode);
    }
}
