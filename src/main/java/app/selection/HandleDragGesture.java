/*
 * Builds the drag-detecting pointer-input element for a selection handle. Drag start, each delta
 * and drag end are each passed straight to the observer. Each Kotlin lambda must return
 * Unit.INSTANCE.
 */
package app.selection;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import app.anr.SessionCallbacks;
import app.composebridge.SelectionValues;
import kotlin.Unit;

/** A selection handle's pointer input: drags are reported to its observer. */
public final class HandleDragGesture {
    public final SessionCallbacks observer;
    public final Object key;

    public HandleDragGesture(SessionCallbacks observer, Object key) {
        this.observer = observer;
        this.key = key;
    }

    /** Modifier.pointerInput(observer) detecting drags for the observer. */
    public SuspendPointerInputElement element() {
        // The cast assumes dragInput returns a SuspendPointerInputElement; any other return type
        // throws ClassCastException.
        return (SuspendPointerInputElement) SelectionValues.dragInput(observer, start -> {
            observer.onStart(start);
            return Unit.INSTANCE;
        }, delta -> {
            observer.onDrag(delta);
            return Unit.INSTANCE;
        }, () -> {
            observer.onStop();
            return Unit.INSTANCE;
        });
    }
}
