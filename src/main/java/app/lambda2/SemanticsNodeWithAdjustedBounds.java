package app.lambda2;

import android.graphics.Rect;

/**
 * Project class (after Compose's semantics node with adjusted bounds): a the semantics
 * node, b its bounds in the owner view.
 */
public class SemanticsNodeWithAdjustedBounds {
    public final p1.SemanticsNode a;
    public final Rect b;

    public SemanticsNodeWithAdjustedBounds(p1.SemanticsNode node, Rect adjustedBounds) {
        this.a = node;
        this.b = adjustedBounds;
    }
}
