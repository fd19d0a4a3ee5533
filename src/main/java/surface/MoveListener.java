package surface;

/**
 * Applies a camera move.
 */
public interface MoveListener {
    void handle(CameraMoveRunnable move);
}
