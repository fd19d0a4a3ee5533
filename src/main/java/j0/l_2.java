package j0;

import D1.k_2;

import e0.Orientation;

/**
 * The lazy layout's beyond-bounds element (shrunk name of Compose's
 * LazyLayoutBeyondBoundsModifierLocal) that app.support.SupportUtils.applyRememberedModifier
 * remembers and adds to its modifier: the state, the layout info, reverse layout, the layout
 * direction and the orientation it was made with.
 */
public final class l_2 {
    public final m_2 state;
    public final Object info;
    public final boolean reverseLayout;
    public final k_2 layoutDirection;
    public final Orientation orientation;

    public l_2(m_2 state, Object info, boolean reverseLayout, k_2 layoutDirection, Orientation orientation) {
        this.state = state;
        this.info = info;
        this.reverseLayout = reverseLayout;
        this.layoutDirection = layoutDirection;
        this.orientation = orientation;
    }
}
