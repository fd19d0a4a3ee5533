package app.drag;

import androidx.customview.widget.ViewDragHelper;

/** A side sheet's drag helper: settle() moves the settling view one step, true while still moving. */
public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean settle() {
        return helper.continueSettling(true);
    }
}
