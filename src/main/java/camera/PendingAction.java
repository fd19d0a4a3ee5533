package camera;

/**
 * An action waiting to run once a capture session opener has started (helper 1b, from its caller
 * com.torlarel.app.fragment.MultiCallback kind 11).
 */
public interface PendingAction extends Runnable {
}
