package surface;

/**
 * A camera position update for the map (target and zoom), handed to a MoveListener.
 */
public final class CameraMoveRunnable {
    public final Object target;
    public final float zoom;

    public CameraMoveRunnable(Object target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
