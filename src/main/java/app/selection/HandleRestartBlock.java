/*
 * Compose restart lambda for a selection handle. When its scope recomposes, it calls
 * PointerInputBox again with the captured handle side, text direction and manager.
 */
package app.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.PointerInputBox;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.TextDirection;

/** Restarts PointerInputBox (a selection handle) with the same arguments. */
public final class HandleRestartBlock implements Function2 {
    public final boolean isStartHandle;
    public final TextDirection direction;
    public final SelectionManager manager;
    public final int changed;

    public HandleRestartBlock(boolean isStartHandle, TextDirection direction, SelectionManager manager, int changed) {
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.manager = manager;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The incoming changed argument is ignored. The captured flags get their lowest bit set,
        // which the Compose runtime reads as a forced recomposition.
        PointerInputBox.PointerInputBox(isStartHandle, direction, manager, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
