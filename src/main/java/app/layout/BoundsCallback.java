package app.layout;

import android.view.View;

/**
 * A layout manager's view-bounds check callback (RecyclerView's ViewBoundsCheck.Callback, which
 * is not public): the parent's usable edges and a child's decorated edges along one axis.
 */
public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
