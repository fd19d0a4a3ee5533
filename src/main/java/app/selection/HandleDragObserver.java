/*
 * Turns one handle's drag callbacks into SelectionManager calls. Start records the handle's
 * position, each drag moves that end of the selection, and stop or cancel clears the drag. Down
 * and up are ignored.
 */
package app.selection;

import app.anr.SessionCallbacks;

/** The drag observer of one selection handle: a drag moves that handle's end of the selection. */
public final class HandleDragObserver implements SessionCallbacks {
    public final SelectionManager manager;
    public final boolean isStartHandle;

    public HandleDragObserver(SelectionManager manager, boolean isStartHandle) {
        this.manager = manager;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public void onDown(long position) {
    }

    @Override
    public void onUp() {
    }

    @Override
    public void onStart(long startPosition) {
        // Must run before onDrag; until then the manager's drag position is UNSPECIFIED and
        // dragHandle does nothing.
        manager.startHandleDrag(isStartHandle);
    }

    @Override
    public void onDrag(long delta) {
        manager.dragHandle(isStartHandle, delta);
    }

    @Override
    public void onStop() {
        manager.endHandleDrag();
    }

    @Override
    public void onCancel() {
        // Cancelling ends the drag like onStop; selection changes already made stay.
        manager.endHandleDrag();
    }
}
