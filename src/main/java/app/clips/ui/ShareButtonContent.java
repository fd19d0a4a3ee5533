/*
 * Draws a 32-unit share icon, choosing one of two drawables by whether the button is highlighted
 * and giving it the content description "Share".
 */
package app.clips.ui;

import app.functions.BinaryFunction;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.composebridge.ComposeBridge;
import app.composebridge.ComposeValues;

public final class ShareButtonContent implements BinaryFunction {
    /** Color.Unspecified. */
    private static final long ICON_TINT = 16L;
    public final boolean highlighted;

    public ShareButtonContent(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With unchanged input bits and a skipping composer, the icon from the last composition
        // stays.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // highlighted true picks the first resource id, and false picks the second.
        Painter icon = PainterResources_androidKt.painterResource(this.highlighted ? 2131231228 : 2131231263, composer, 0);
        // Unspecified: the drawables keep their own colours.
        long tint = ICON_TINT;
        ComposeBridge.icon(icon, "Share", ComposeValues.size(Modifier.Companion, 32), tint, composer, 3512, 0);
        return Unit.INSTANCE;
    }
}
