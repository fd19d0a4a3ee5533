/*
 * Builds a tree of snapshots from a view hierarchy, recursing depth-first through ViewGroup
 * children in child order. Each node records the class name, the id's entry name, the on-screen
 * rectangle and whether the view itself is VISIBLE.
 */
package capture;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** One view of a captured view hierarchy: its class, id, bounds, visibility and children. */
public final class CaptureNode {
    public String type;
    public String resourceId;
    public final Rect bounds = new Rect();
    public boolean visible;
    public final ArrayList<CaptureNode> children = new ArrayList<>();

    /** Captures view (and, recursively, its children). */
    public static CaptureNode of(View view) {
        CaptureNode node = new CaptureNode();
        node.type = view.getClass().getName();
        // A view without an id keeps resourceId null.
        if (view.getId() != View.NO_ID) {
            try {
                node.resourceId = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                node.resourceId = String.valueOf(view.getId());
            }
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen coordinates: a 100x40 view at (10, 20) gives Rect(10, 20, 110, 60).
        node.bounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        // INVISIBLE and GONE both give false, and ancestors' visibility is not considered.
        node.visible = view.getVisibility() == View.VISIBLE;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                node.children.add(of(group.getChildAt(i)));
            }
        }
        return node;
    }
}
