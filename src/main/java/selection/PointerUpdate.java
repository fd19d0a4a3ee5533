/*
 * Restart lambda for a selection handle's pointer box. When its recompose scope is invalidated,
 * Compose calls invoke, which re-runs ImageComposablesKt.pointerImageBox with every argument
 * captured at the first call: provider, side, direction, flip, size and pointer input element.
 */
package selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import app.util.ImageComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.TextDirection;

/** Restarts ImageComposablesKt.pointerImageBox (a selection handle) with the same arguments. */
public final class PointerUpdate implements Function2 {
    public final DensityProvider provider;
    public final boolean startSide;
    public final TextDirection direction;
    public final boolean flipped;
    public final long size;
    public final SuspendPointerInputElement element;
    public final int changed;

    public PointerUpdate(DensityProvider provider, boolean startSide, TextDirection direction, boolean flipped, long size,
            SuspendPointerInputElement element, int changed) {
        this.provider = provider;
        this.startSide = startSide;
        this.direction = direction;
        this.flipped = flipped;
        this.size = size;
        this.element = element;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // OR-ing 1 into the captured flags forces the restarted call to recompose. The changedArg
        // supplied by the runtime is ignored.
        ImageComposablesKt.pointerImageBox(provider, startSide, direction, flipped, size, element, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
