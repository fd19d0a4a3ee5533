package app.lambda2;

import android.graphics.Rect;

/**
 * Project class (shrunk name of Compose's semantics node with adjusted bounds): a the semantics
 * node, b its bounds in the owner view.
 */
public class P0_2 {
    public final p1.SemanticsNode a;
    public final Rect b;

    public P0_2(p1.SemanticsNode node, Rect adjustedBounds) {
        this.a = node;
        this.b = adjustedBounds;
    }
}
