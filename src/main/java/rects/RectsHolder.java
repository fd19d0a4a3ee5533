package rects;

import android.graphics.Rect;
import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import app.gesture.ViewTarget;
import screenshot.CompositeFilter;
import screenshot.FilterFactory;
import screenshot.ScreenshotFilter;
import screenshot.ViewFilter;

/**
 * Collects the on-screen rectangles of the views to mask in a view tree: the private views and
 * the auto-masked kinds (screenshot.FilterFactory's filters), as one screenshot.CompositeFilter.
 */
public class RectsHolder {
    public RectsHolder() {
    }

    /**
     * Adds to results the visible rect of each shown view under target that the masking filter
     * matches (its children are then covered too); views whose id is in viewIds (left out of the
     * screenshot) are skipped.
     */
    public void visitView(ViewTarget target, List results, int[] viewIds) {
        LinkedHashSet<ScreenshotFilter> filters = new LinkedHashSet<>((Collection<ScreenshotFilter>) FilterFactory.filters);
        filters.add(ViewFilter.PRIVATE_VIEW);
        visit(target, results, viewIds, new CompositeFilter(filters));
    }

    private void visit(ViewTarget target, List results, int[] viewIds, ScreenshotFilter filter) {
        View view = (View) target.originRef.get();
        if (view == null || !view.isShown()) {
            return;
        }
        int id = view.getId();
        if (id != View.NO_ID && viewIds != null) {
            for (int excludedId : viewIds) {
                if (excludedId == id) {
                    return;
                }
            }
        }
        if (filter.matches(target)) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                results.add(rect);
            }
            return;
        }
        int count = target.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewTarget child = target.getChildAt(i);
            if (child != null) {
                visit(child, results, viewIds, filter);
            }
        }
    }
}
