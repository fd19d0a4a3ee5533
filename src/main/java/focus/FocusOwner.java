package focus;

import geometry.Bounds;

/** The focus state of a Compose host view: the bounds (host pixels) of the focused element, null when none. */
public final class FocusOwner {
    public volatile Bounds focusRect;

    public Bounds getFocusRect() {
        return focusRect;
    }

    public void setFocusRect(Bounds bounds) {
        this.focusRect = bounds;
    }
}
