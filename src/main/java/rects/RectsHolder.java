package rects;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

import app.gesture.ViewTarget;

/**
 * Collects the on-screen rectangles of the private views (views whose id is among the private
 * ids) in a view tree, for masking screenshots.
 */
public class RectsHolder {
    public RectsHolder() {
    }

    /** Adds to results the visible rect of each shown view under target whose id is in viewIds. */
    public void visitView(ViewTarget target, List results, int[] viewIds) {
        View view = (View) target.originRef.get();
        if (view == null || !view.isShown()) {
            return;
        }
        int id = view.getId();
        if (id != View.NO_ID && viewIds != null) {
            for (int privateId : viewIds) {
                if (privateId == id) {
                    Rect rect = new Rect();
                    if (view.getGlobalVisibleRect(rect)) {
                        results.add(rect);
                    }
                    return;
                }
            }
        }
        int count = target.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewTarget child = target.getChildAt(i);
            if (child != null) {
                visitView(child, results, viewIds);
            }
        }
    }
}
