/*
 * Compose restart lambda for the handle icon. When its recompose scope is invalidated, the runtime
 * calls invoke, which re-enters ImageComposablesKt.frame with the captured modifier, visibility
 * check and mirroring.
 */
package selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.util.ImageComposablesKt;
import functions.NoArgFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ImageComposablesKt.frame (the handle icon) with the same arguments. */
public final class FrameUpdate implements Function2 {
    public final Modifier modifier;
    public final NoArgFunction visibleCheck;
    public final boolean mirrored;
    public final int changed;

    public FrameUpdate(Modifier modifier, NoArgFunction visibleCheck, boolean mirrored, int changed) {
        this.modifier = modifier;
        this.visibleCheck = visibleCheck;
        this.mirrored = mirrored;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // OR-ing 1 into the captured flags forces the restarted call to recompose rather than
        // skip. The changedArg passed by the runtime is not used.
        ImageComposablesKt.frame(modifier, visibleCheck, mirrored, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
