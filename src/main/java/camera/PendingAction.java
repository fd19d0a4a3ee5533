package camera;

/**
 * An action waiting to run once a capture session opener has started (from its caller
 * com.torlarel.app.fragment.MultiCallback kind 11).
 */
public interface PendingAction extends Runnable {
}
