package app.sheets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.clicks.TaskRunner;

/**
 * Settles a bottom sheet to targetState frame by frame (TaskRunner kind 22 is one step): while
 * the drag helper still moves the sheet another step is posted on the next animation frame.
 */
public final class SideSheetState {
    public final View view;
    public final Object behavior;
    public final ViewDragHelper dragHelper;
    public int targetState;
    public boolean posted;
    private final TaskRunner step = new TaskRunner(22, this);

    public SideSheetState(View view, Object behavior, ViewDragHelper dragHelper) {
        this.view = view;
        this.behavior = behavior;
        this.dragHelper = dragHelper;
    }

    /** Posts the next settle step towards state unless one is already posted. */
    public void settleTo(int state) {
        targetState = state;
        if (!posted && view != null) {
            posted = true;
            ViewCompat.postOnAnimation(view, step);
        }
    }
}
