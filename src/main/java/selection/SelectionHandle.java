package selection;

import anr.MutableSideHolder;

/**
 * A selection handle to show: which one, its position (packed x/y), where it sits and whether it
 * is visible.
 */
public final class SelectionHandle {
    public final MutableSideHolder handle;
    public final long position;
    public final PlacementMode placement;
    public final boolean visible;

    public SelectionHandle(MutableSideHolder handle, long position, PlacementMode placement, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.placement = placement;
        this.visible = visible;
    }
}
