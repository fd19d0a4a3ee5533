package app.clips.ui;

import app.functions.BinaryFunction;
import app.graphics.Colors;
import kotlin.Unit;
import app.material.Icons;
import app.painting.Painter;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.support.Painters;
import app.ui.binding.EmptyModifier;

/**
 * Draws the 32-size share icon and picks the drawable according to whether the button is
 * highlighted.
 */
public final class ShareButtonContent implements BinaryFunction {
    public final boolean highlighted;

    public ShareButtonContent(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The mask 11 checks the changed bits. When nothing changed and the composer is skipping,
        // redrawing is skipped entirely.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The highlighted state uses the first drawable resource and the normal state uses the
        // second.
        Painter icon = Painters.painterResource(composer, this.highlighted ? 2131231228 : 2131231263);
        long tint = Colors.ICON_TINT;
        Icons.icon(icon, "Share", androidx.compose.foundation.layout.c_2.f(EmptyModifier.INSTANCE, 32), tint, composer, 3512, 0);
        return Unit.INSTANCE;
    }
}
