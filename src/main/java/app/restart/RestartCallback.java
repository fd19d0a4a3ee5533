package app.restart;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.clips.ui2.ComposeImageUtils;
import app.functions.UnaryFunction;
import app.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable's restart block (Composer, changed): recomposes the call it was made for with the
 * same arguments. Kind 2: ComposeImageUtils.drawPainter(first: the modifier, second: the draw
 * function).
 */
public final class RestartCallback implements Function2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public RestartCallback(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ComposeImageUtils.drawPainter((Modifier) first, (UnaryFunction) second, ComposerImpl.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
