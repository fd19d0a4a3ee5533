/*
 * Emits a Spacer whose modifier paints through the given function in drawBehind. It follows the
 * Compose restart-group protocol, so it can skip when neither argument changed and can be replayed
 * with the same arguments.
 */
package app.clips.ui2;

import androidx.compose.ui.draw.DrawModifierKt;
import app.functions.UnaryFunction;
import layout.Spacers;
import app.restart.RestartCallback;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

public abstract class ComposeImageUtils {
    public static final void drawPainter(Modifier modifier, UnaryFunction unaryFunction, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-932836462);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(unaryFunction) ? 32 : 16;
        }
        // This skips only when both arguments read as unchanged and the lowest bit is clear. For
        // example, changed=0 with both unchanged gives dirty=2|16=18, and 18&19=18.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Spacers.spacer(DrawModifierKt.drawBehind(modifier, unaryFunction), composerImpl);
        }

        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The caller's original changed mask, not dirty, is given to the restart callback
            // together with both arguments.
            scope.block = new RestartCallback(changed, 2, modifier, unaryFunction);
        }
    }
}
