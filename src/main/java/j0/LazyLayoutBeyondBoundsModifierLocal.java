package j0;

import androidx.compose.ui.unit.LayoutDirection;

import e0.Orientation;

/**
 * The lazy layout's beyond-bounds element (Compose's
 * LazyLayoutBeyondBoundsModifierLocal) that app.support.SupportUtils.applyRememberedModifier
 * remembers and adds to its modifier: the state, the layout info, reverse layout, the layout
 * direction and the orientation it was made with.
 */
public final class LazyLayoutBeyondBoundsModifierLocal {
    public final LazyLayoutBeyondBoundsState state;
    public final Object info;
    public final boolean reverseLayout;
    public final LayoutDirection layoutDirection;
    public final Orientation orientation;

    public LazyLayoutBeyondBoundsModifierLocal(LazyLayoutBeyondBoundsState state, Object info, boolean reverseLayout, LayoutDirection layoutDirection, Orientation orientation) {
        this.state = state;
        this.info = info;
        this.reverseLayout = reverseLayout;
        this.layoutDirection = layoutDirection;
        this.orientation = orientation;
    }
}
