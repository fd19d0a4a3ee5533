package app.login2;

import androidx.compose.ui.Modifier;

import app.composebridge.SelectionValues;
import helpers.Boxed;
import selection.FrameArgs;

/**
 * Project class (not a Compose library class): the selection handle's popup anchors (the handle
 * hangs from its top-left corner, or from its top-right when it points left) and its cached
 * drawing.
 */
public final class UiDefaults {
    public static final Alignment DEFAULT_ANCHOR = new Alignment(androidx.compose.ui.Alignment.Companion.getTopStart());
    public static final Alignment ALTERNATE_ANCHOR = new Alignment(androidx.compose.ui.Alignment.Companion.getTopEnd());

    private UiDefaults() {
    }

    /** modifier.drawWithCache { the handle image, tinted, drawn after the content } (see FrameArgs). */
    public static Modifier withCachedDrawing(Object modifier, FrameArgs args) {
        return SelectionValues.handleDrawing((Modifier) Boxed.real(modifier), () -> (Boolean) args.visibleCheck.invoke(), args.mirrored, args.color(),
                args::image);
    }
}
