package app.common;

import app.swipe.SwipeStateHelper;

import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;

/**
 * Drag-state listener of a swipe row (kind 22): records the row's new state under its item id,
 * and when the helper allows only one open row, closes the others as this one opens.
 */
public final class IndexedCallback implements SwipeRevealLayout.DragStateChangeListener {
    public final SwipeStateHelper helper;
    public final String id;
    public final SwipeRevealLayout layout;
    public final int kind;

    public IndexedCallback(SwipeStateHelper helper, String id, SwipeRevealLayout layout, int kind) {
        this.helper = helper;
        this.id = id;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onDragStateChanged(int state) {
        this.helper.states.put(this.id, state);
        // States 0, 1 and 4 are closed or closing; any other state opens the row.
        if (this.helper.openOnlyOne && state != 0 && state != 1 && state != 4) {
            this.helper.closeOthers(this.id, this.layout);
        }
    }
}
