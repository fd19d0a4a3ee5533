package params;

/**
 * Options of a scroll dispatch: whether it animates.
 */
public final class DispatchParams {
    public final boolean animate;

    public DispatchParams(boolean animate) {
        this.animate = animate;
    }
}
